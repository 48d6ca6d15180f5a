package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage072Encoder; no code builds one. */
public final class ProtoMessage072 {
}
