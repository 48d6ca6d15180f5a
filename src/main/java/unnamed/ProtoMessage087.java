package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage087Encoder; no code builds one. */
public final class ProtoMessage087 {
}
