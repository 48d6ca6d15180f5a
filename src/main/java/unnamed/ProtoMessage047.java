package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage047Encoder; no code builds one. */
public final class ProtoMessage047 {
}
