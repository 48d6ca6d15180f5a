package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ThrowingHandler2; no code builds one. */
public final class ProtoMessage175 {
}
