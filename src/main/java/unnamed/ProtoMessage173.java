package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage173Encoder; no code builds one. */
public final class ProtoMessage173 {
}
