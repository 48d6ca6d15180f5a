package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage008Encoder; no code builds one. */
public final class ProtoMessage008 {
}
