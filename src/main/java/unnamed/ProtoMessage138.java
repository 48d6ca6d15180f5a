package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage138Encoder; no code builds one. */
public final class ProtoMessage138 {
}
