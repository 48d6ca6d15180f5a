package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage036Encoder; no code builds one. */
public final class ProtoMessage036 {
}
