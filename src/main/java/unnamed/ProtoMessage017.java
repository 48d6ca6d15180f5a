package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage017Encoder; no code builds one. */
public final class ProtoMessage017 {
}
