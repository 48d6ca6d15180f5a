package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage140Encoder; no code builds one. */
public final class ProtoMessage140 {
}
