package unnamed;

/**
 * Hears how a camera's use of a surface ended. Kind 4: the preview's surface is free, so the
 * stream observer of the preview is let go, when there is one. Kind 5: the TextureView preview's
 * surface future completes with the result.
 */
public final class CompletionConsumer implements SurfaceConsumer {
    public final Object target;
    public final byte kind;

    public CompletionConsumer(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 5:
                ((FutureResult) target).set(value);
                return;
            default:
                if (target != null) {
                    ((TaggedTask) target).clearStreamObserver();
                }
        }
    }
}
