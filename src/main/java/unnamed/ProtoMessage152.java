package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage152Encoder; no code builds one. */
public final class ProtoMessage152 {
}
