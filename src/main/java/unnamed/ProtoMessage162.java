package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage162Encoder; no code builds one. */
public final class ProtoMessage162 {
}
