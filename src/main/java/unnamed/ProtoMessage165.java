package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage165Encoder; no code builds one. */
public final class ProtoMessage165 {
}
