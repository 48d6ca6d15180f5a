package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage031Encoder; no code builds one. */
public final class ProtoMessage031 {
}
