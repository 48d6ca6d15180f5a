package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage010Encoder; no code builds one. */
public final class ProtoMessage010 {
}
