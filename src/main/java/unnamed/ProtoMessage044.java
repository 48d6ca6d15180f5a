package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ClassRegistry; no code builds one. */
public final class ProtoMessage044 {
}
