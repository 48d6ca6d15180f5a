package unnamed;

import java.util.List;

/**
 * A codeless event binding: the event's name and the parameters sent with it.
 */
public final class ViewHolderRef {
    public final String eventName;
    public final List<EventParameter> parameters;

    public ViewHolderRef(String eventName, List<EventParameter> parameters) {
        this.eventName = eventName;
        this.parameters = parameters;
    }
}
