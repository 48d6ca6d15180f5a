package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage150Encoder; no code builds one. */
public final class ProtoMessage150 {
}
