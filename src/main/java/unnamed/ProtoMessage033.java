package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage033Encoder; no code builds one. */
public final class ProtoMessage033 {
}
