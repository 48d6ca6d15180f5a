package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage040Encoder; no code builds one. */
public final class ProtoMessage040 {
}
