package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage080Encoder; no code builds one. */
public final class ProtoMessage080 {
}
