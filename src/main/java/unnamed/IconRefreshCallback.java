package unnamed;

/** Told to bring an icon's state up to date. */
public interface IconRefreshCallback {
    void onRefresh();
}
