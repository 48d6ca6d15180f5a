package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ErrorThrowingConsumer; no code builds one. */
public final class ProtoMessage119 {
}
