/*
 * Defines a TextLabel subclass with one shared GRAPH_STOPPED constant, named by its own text.
 */
package unnamed;

public final class GraphStoppedStatus extends TextLabel {

    public static final GraphStoppedStatus GRAPH_STOPPED = new GraphStoppedStatus("GRAPH_STOPPED");

    public GraphStoppedStatus(String name) {
        super(name);
    }
}
