package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage144Encoder; no code builds one. */
public final class ProtoMessage144 {
}
