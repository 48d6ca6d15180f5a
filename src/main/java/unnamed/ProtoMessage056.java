package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ProtoMessage056Encoder; no code builds one. */
public final class ProtoMessage056 {
}
