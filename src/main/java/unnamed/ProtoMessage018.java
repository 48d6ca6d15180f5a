package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage018Encoder; no code builds one. */
public final class ProtoMessage018 {
}
