package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage034Encoder; no code builds one. */
public final class ProtoMessage034 {
}
