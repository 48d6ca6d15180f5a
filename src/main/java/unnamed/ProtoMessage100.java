package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage100Encoder; no code builds one. */
public final class ProtoMessage100 {
}
