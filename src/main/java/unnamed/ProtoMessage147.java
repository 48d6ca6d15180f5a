package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage147Encoder; no code builds one. */
public final class ProtoMessage147 {
}
