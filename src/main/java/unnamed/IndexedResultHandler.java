package unnamed;

import java.util.List;

/**
 * Shows the records of one reload of the barcode entry screen, unless a newer reload has started
 * since.
 */
public final class IndexedResultHandler implements SuccessListener {
    public final byte kind;
    public final BarcodeEntryFragment fragment;
    public final int sequence;

    public IndexedResultHandler(byte kind, BarcodeEntryFragment fragment, int sequence) {
        this.kind = kind;
        this.fragment = fragment;
        this.sequence = sequence;
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.sequence == this.fragment.lookupSequence.get()) {
            this.fragment.historyAdapter.replaceItems((List) result);
        }
    }
}
