package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage048Encoder; no code builds one. */
public final class ProtoMessage048 {
}
