package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage020Encoder; no code builds one. */
public final class ProtoMessage020 {
}
