package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage050Encoder; no code builds one. */
public final class ProtoMessage050 {
}
