package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage137Encoder; no code builds one. */
public final class ProtoMessage137 {
}
