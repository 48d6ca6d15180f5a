package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage049Encoder; no code builds one. */
public final class ProtoMessage049 {
}
