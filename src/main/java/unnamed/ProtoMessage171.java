package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage171Encoder; no code builds one. */
public final class ProtoMessage171 {
}
