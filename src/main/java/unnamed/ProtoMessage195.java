package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage195Encoder; no code builds one. */
public final class ProtoMessage195 {
}
