package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage102Encoder; no code builds one. */
public final class ProtoMessage102 {
}
