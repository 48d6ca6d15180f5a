package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage123Encoder; no code builds one. */
public final class ProtoMessage123 {
}
