package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage091Encoder; no code builds one. */
public final class ProtoMessage091 {
}
