package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage183Encoder; no code builds one. */
public final class ProtoMessage183 {
}
