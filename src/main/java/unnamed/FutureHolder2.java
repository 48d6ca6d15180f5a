package unnamed;

/**
 * A chain of future steps: the completer of the future it stands for, set once when that future
 * is made.
 */
public class FutureHolder2 {
    public FutureResult result;
}
