package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage086Encoder; no code builds one. */
public final class ProtoMessage086 {
}
