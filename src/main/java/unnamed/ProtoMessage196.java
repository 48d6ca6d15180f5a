package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage196Encoder; no code builds one. */
public final class ProtoMessage196 {
}
