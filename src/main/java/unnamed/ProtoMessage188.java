package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage188Encoder; no code builds one. */
public final class ProtoMessage188 {
}
