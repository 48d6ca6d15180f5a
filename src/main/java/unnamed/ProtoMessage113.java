package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage113Encoder; no code builds one. */
public final class ProtoMessage113 {
}
