package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage164Encoder; no code builds one. */
public final class ProtoMessage164 {
}
