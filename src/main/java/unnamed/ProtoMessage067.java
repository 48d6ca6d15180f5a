package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage067Encoder; no code builds one. */
public final class ProtoMessage067 {
}
