package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage077Encoder; no code builds one. */
public final class ProtoMessage077 {
}
