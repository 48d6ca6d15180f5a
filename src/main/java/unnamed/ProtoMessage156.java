package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage156Encoder; no code builds one. */
public final class ProtoMessage156 {
}
