package unnamed;

/** Its simple name labels the artificial stack frame that marks a coroutine boundary. */
public final class CoroutineDebugHelper {
    private CoroutineDebugHelper() {
    }
}
