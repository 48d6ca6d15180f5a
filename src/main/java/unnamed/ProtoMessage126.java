package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage126Encoder; no code builds one. */
public final class ProtoMessage126 {
}
