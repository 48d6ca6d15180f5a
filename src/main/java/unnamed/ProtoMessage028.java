package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage028Encoder; no code builds one. */
public final class ProtoMessage028 {
}
