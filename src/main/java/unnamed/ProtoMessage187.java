package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage187Encoder; no code builds one. */
public final class ProtoMessage187 {
}
