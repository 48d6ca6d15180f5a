package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage178Encoder; no code builds one. */
public final class ProtoMessage178 {
}
