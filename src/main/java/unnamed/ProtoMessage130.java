package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage130Encoder; no code builds one. */
public final class ProtoMessage130 {
}
