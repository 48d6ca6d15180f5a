package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage111Encoder; no code builds one. */
public final class ProtoMessage111 {
}
