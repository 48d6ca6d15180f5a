package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage120Encoder; no code builds one. */
public final class ProtoMessage120 {
}
