package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage084Encoder; no code builds one. */
public final class ProtoMessage084 {
}
