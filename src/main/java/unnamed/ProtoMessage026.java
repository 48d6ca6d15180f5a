package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage026Encoder; no code builds one. */
public final class ProtoMessage026 {
}
