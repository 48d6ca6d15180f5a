package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage063Encoder; no code builds one. */
public final class ProtoMessage063 {
}
