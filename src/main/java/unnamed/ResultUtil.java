package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ResultUtilEncoder; no code builds one. */
public final class ResultUtil {
}
