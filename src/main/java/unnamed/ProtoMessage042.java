package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage042Encoder; no code builds one. */
public final class ProtoMessage042 {
}
