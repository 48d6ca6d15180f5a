package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage129Encoder; no code builds one. */
public final class ProtoMessage129 {
}
