package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage172Encoder; no code builds one. */
public final class ProtoMessage172 {
}
