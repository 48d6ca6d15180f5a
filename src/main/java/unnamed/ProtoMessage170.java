package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ThrowingHandler; no code builds one. */
public final class ProtoMessage170 {
}
