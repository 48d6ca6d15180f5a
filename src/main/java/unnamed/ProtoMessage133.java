package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage133Encoder; no code builds one. */
public final class ProtoMessage133 {
}
