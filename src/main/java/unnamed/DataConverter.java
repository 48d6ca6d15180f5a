package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with DataConverterEncoder; no code builds one. */
public final class DataConverter {
}
