package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage104Encoder; no code builds one. */
public final class ProtoMessage104 {
}
