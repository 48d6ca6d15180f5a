package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage168Encoder; no code builds one. */
public final class ProtoMessage168 {
}
