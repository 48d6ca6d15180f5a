package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage060Encoder; no code builds one. */
public final class ProtoMessage060 {
}
