package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage041Encoder; no code builds one. */
public final class ProtoMessage041 {
}
