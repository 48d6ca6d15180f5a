package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage177Encoder; no code builds one. */
public final class ProtoMessage177 {
}
