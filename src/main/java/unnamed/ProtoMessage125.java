package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage125Encoder; no code builds one. */
public final class ProtoMessage125 {
}
