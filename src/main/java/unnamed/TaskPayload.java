package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The app events waiting to be sent for one app and token. */
public final class TaskPayload {
    public final List events = new ArrayList();
}
