package unnamed;

/** The callbacks of one loader, and whether they have had data delivered. */
public final class LoaderCallbacks {
    public boolean deliveredData;
}
