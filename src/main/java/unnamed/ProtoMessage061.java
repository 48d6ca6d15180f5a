package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage061Encoder; no code builds one. */
public final class ProtoMessage061 {
}
