package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage153Encoder; no code builds one. */
public final class ProtoMessage153 {
}
