/*
 * Settable future that describes a pending ResultFuture by its completer's tag, and that can be
 * failed with a given throwable.
 */
package unnamed;

public final class CompleterDescriber extends SettableValueFuture {
    public final ResultFuture future;

    public CompleterDescriber(ResultFuture future) {
        this.future = future;
    }

    @Override
    public final String pendingToString() {
        FutureResult completer = (FutureResult) this.future.completerRef.get();
        // completerRef can hand back null, and the description then says the future will fail
        // instead of showing a tag.
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }

    public final boolean fail(Throwable failure) {
        return setException(failure);
    }
}
