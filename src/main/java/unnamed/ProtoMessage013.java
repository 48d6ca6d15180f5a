package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage013Encoder; no code builds one. */
public final class ProtoMessage013 {
}
