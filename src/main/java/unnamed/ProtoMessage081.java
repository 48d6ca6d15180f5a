package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage081Encoder; no code builds one. */
public final class ProtoMessage081 {
}
