package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage192Encoder; no code builds one. */
public final class ProtoMessage192 {
}
