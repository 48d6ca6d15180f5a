package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage038Encoder; no code builds one. */
public final class ProtoMessage038 {
}
