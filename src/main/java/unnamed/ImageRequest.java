package unnamed;

import java.util.Optional;

/**
 * An ML image request's log data: the image's edges and matrices, the app version (given, or
 * looked up) and the options in force, and where the finished log rows go.
 */
public final class ImageRequest {
    public static ArrayBackedList cachedLocales;

    public Object edges;
    public Object matrices;
    public Object options;
    public Optional<String> optional = Optional.empty();
    public VersionSource fallback;
    public RowsDispatcher dispatcher;

    /** Looks up the version when none was given. */
    public interface VersionSource {
        String resolve();
    }

    /** Sends finished log rows. */
    public interface RowsDispatcher {
        void dispatch(PoiSheetRows rows);
    }
}
