package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage118Encoder; no code builds one. */
public final class ProtoMessage118 {
}
