package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage154Encoder; no code builds one. */
public final class ProtoMessage154 {
}
