package unnamed;

/** A node or run of the layout's dependency graph that is told when something it depends on changes. */
public interface Listener2 {
    void update(Listener2 dependency);
}
