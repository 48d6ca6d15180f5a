package unnamed;

/**
 * Hands a catalog import's progress to its ImportTask: kind 0 the template importer, kind 1 the
 * xlsx reader, kind 2 the xls reader.
 */
public final class ImportCallback implements ProgressListener, Consumer2 {
    public final ImportTask task;
    public final byte kind;

    public ImportCallback(ImportTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void updateProgress(int progress, String message) {
        accept(progress);
    }

    @Override
    public void accept(int value) {
        switch (kind) {
            case 0:
                ImportTask.reportProgress(task, value);
                return;
            case 1:
                ImportTask.reportImportProgress(task, value);
                return;
            default:
                ImportTask.reportScanProgress(task, value);
        }
    }
}
