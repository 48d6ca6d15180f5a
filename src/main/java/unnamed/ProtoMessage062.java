package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage062Encoder; no code builds one. */
public final class ProtoMessage062 {
}
