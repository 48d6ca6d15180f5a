package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage136Encoder; no code builds one. */
public final class ProtoMessage136 {
}
