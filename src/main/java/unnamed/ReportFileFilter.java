package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Picks saved report files by name: kind 0 takes the error reports (error_log_<digits>.json). */
public final class ReportFileFilter implements FilenameFilter {
    public final byte kind;

    public ReportFileFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (kind) {
            default:
                return name.matches("^error_log_[0-9]+\\.json$");
        }
    }
}
