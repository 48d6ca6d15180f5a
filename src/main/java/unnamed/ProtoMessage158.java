package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage158Encoder; no code builds one. */
public final class ProtoMessage158 {
}
