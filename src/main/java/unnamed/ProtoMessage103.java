package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage103Encoder; no code builds one. */
public final class ProtoMessage103 {
}
