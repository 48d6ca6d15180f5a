package unnamed;

import java.util.Map;

/**
 * Merges one option entry of a camera configuration into the merged result.
 */
public interface EntryMerger {
    void mergeEntry(SyncKey first, SyncKey second, Recorder target, Recorder source, Map.Entry entry);
}
