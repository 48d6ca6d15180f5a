package unnamed;

/** Told when a scroll reaches its limit and as it goes on. */
public interface ScrollEventListener {
    void onScrollLimit(int first, int second, int third, boolean flag);

    void onScrollProgress(int first, int second, int third, int fourth);
}
