package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage105Encoder; no code builds one. */
public final class ProtoMessage105 {
}
