package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage132Encoder; no code builds one. */
public final class ProtoMessage132 {
}
