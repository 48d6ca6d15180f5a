package unnamed;

import java.util.ArrayList;

/**
 * Told the outcome of sending a batch of saved reports; kind 1 holds the error reports that were
 * sent.
 */
public final class ReportCallback implements Callback {
    public final ArrayList reports;
    public final byte kind;

    public ReportCallback(ArrayList reports, byte kind) {
        this.reports = reports;
        this.kind = kind;
    }
}
