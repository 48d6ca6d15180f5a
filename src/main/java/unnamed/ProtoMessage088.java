package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage088Encoder; no code builds one. */
public final class ProtoMessage088 {
}
