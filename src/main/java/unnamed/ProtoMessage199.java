package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage199Encoder; no code builds one. */
public final class ProtoMessage199 {
}
