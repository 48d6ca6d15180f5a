/*
 * Routes an int progress value to one of three FileImportTask publishers chosen by kind;
 * updateProgress ignores its message and goes through accept.
 */
package unnamed;

public final class IntConsumerAdapter implements ProgressListener, Consumer2 {
    public final byte kind;
    public final FileImportTask owner;

    public IntConsumerAdapter(FileImportTask owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void updateProgress(int progress, String message) {
        accept(progress);
    }

    @Override
    public final void accept(int value) {
        byte kind = this.kind;
        FileImportTask owner = this.owner;
        Integer boxed = value;
        // Kind 0 publishes a value, 1 an update and any other kind a step, each receiving the
        // boxed int.
        switch (kind) {
            case 0:
                FileImportTask.publishProgressValue(owner, boxed);
                return;
            case 1:
                FileImportTask.publishProgressUpdate(owner, boxed);
                return;
            default:
                FileImportTask.publishProgressStep(owner, boxed);
                return;
        }
    }
}
