package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage024Encoder; no code builds one. */
public final class ProtoMessage024 {
}
