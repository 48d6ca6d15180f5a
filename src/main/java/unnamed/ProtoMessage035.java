package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage035Encoder; no code builds one. */
public final class ProtoMessage035 {
}
