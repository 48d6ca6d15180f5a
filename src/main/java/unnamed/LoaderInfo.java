package unnamed;

/** One loader of a loader manager, with its callbacks, last data and start count. */
public final class LoaderInfo {
    public LoaderCore loader;
    public LoaderCallbacks callbacks;
    public Object data;
    public int started;

    public Object getData() {
        return data;
    }
}
