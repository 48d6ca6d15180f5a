package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage141Encoder; no code builds one. */
public final class ProtoMessage141 {
}
