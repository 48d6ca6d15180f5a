package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage189Encoder; no code builds one. */
public final class ProtoMessage189 {
}
