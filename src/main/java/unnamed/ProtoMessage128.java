package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage128Encoder; no code builds one. */
public final class ProtoMessage128 {
}
