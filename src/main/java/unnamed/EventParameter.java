package unnamed;

import java.util.List;

/**
 * One parameter of a codeless event: a literal value, or the path of the view whose text is sent;
 * a "relative" path starts at the clicked view, any other at the activity's root view.
 */
public final class EventParameter {
    public final String name;
    public final String value;
    public final List<PathElement> path;
    public final String pathType;

    public EventParameter(String name, String value, List<PathElement> path, String pathType) {
        this.name = name;
        this.value = value;
        this.path = path;
        this.pathType = pathType;
    }
}
