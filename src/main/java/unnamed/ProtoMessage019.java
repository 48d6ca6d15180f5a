package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage019Encoder; no code builds one. */
public final class ProtoMessage019 {
}
