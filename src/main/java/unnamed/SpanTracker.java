package unnamed;

public final class SpanTracker {
    public Bound lowest;
    public ChildVisitor child;

    public final void traverse(final Visitor visitor, final EventType span) {
        final Bound spanBound = span.bound();
        // While the child runs, lowest is the smaller of this span's bound and the bound already
        // held.
        lowest = spanBound.compareTo(lowest) < 0 ? spanBound : lowest;
        child.dispatch(visitor, span);
        // After dispatch, lowest is set to this span's bound rather than restored to its earlier
        // value.
        lowest = spanBound;
    }
}
