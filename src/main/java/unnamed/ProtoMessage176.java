package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with FailingConsumer; no code builds one. */
public final class ProtoMessage176 {
}
