package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage090Encoder; no code builds one. */
public final class ProtoMessage090 {
}
