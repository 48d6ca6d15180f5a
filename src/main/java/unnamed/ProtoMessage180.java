package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage180Encoder; no code builds one. */
public final class ProtoMessage180 {
}
