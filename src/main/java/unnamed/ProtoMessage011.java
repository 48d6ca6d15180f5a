package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage011Encoder; no code builds one. */
public final class ProtoMessage011 {
}
