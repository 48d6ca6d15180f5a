package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage083Encoder; no code builds one. */
public final class ProtoMessage083 {
}
