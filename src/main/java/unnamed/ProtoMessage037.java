package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage037Encoder; no code builds one. */
public final class ProtoMessage037 {
}
