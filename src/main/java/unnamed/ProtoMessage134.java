package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage134Encoder; no code builds one. */
public final class ProtoMessage134 {
}
