package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage107Encoder; no code builds one. */
public final class ProtoMessage107 {
}
