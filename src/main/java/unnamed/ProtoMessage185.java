package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage185Encoder; no code builds one. */
public final class ProtoMessage185 {
}
