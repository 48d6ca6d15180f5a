package unnamed;

public final class CompleterDescriber extends SettableFutureBase {
    public final SafeFuture future;

    public CompleterDescriber(SafeFuture future) {
        this.future = future;
    }

    @Override
    public final String describe() {
        // A null reference yields the fallback text instead of the tag.
        FutureResult completer = (FutureResult) this.future.completerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
