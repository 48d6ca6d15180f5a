package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage193Encoder; no code builds one. */
public final class ProtoMessage193 {
}
