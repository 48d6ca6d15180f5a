package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage184Encoder; no code builds one. */
public final class ProtoMessage184 {
}
