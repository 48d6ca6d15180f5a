package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage052Encoder; no code builds one. */
public final class ProtoMessage052 {
}
