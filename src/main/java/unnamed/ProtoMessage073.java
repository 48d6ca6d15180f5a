package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage073Encoder; no code builds one. */
public final class ProtoMessage073 {
}
