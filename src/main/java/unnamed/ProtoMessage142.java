package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage142Encoder; no code builds one. */
public final class ProtoMessage142 {
}
