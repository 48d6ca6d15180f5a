package unnamed;

/** Logged message type that TypedDispatcher.registerEncoders pairs with ErrorThrowingAction; no code builds one. */
public final class ApiLevelChecker {
}
