package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage139Encoder; no code builds one. */
public final class ProtoMessage139 {
}
