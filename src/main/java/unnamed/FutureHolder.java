package unnamed;

/** A future whose value comes from another future it was handed. */
public final class FutureHolder extends FutureHolderBase {
}
