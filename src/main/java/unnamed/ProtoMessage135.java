package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage135Encoder; no code builds one. */
public final class ProtoMessage135 {
}
