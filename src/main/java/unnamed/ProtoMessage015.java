package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage015Encoder; no code builds one. */
public final class ProtoMessage015 {
}
