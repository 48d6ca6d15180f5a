package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage096Encoder; no code builds one. */
public final class ProtoMessage096 {
}
