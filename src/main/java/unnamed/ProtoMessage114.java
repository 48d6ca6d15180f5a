package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage114Encoder; no code builds one. */
public final class ProtoMessage114 {
}
