package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage167Encoder; no code builds one. */
public final class ProtoMessage167 {
}
