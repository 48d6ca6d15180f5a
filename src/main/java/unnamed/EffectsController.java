package unnamed;

import java.util.ArrayList;

/** The view changes of a container's fragments that wait to run, and those running. */
public final class EffectsController {
    public final ArrayList pendingOperations = new ArrayList();
    public final ArrayList runningOperations = new ArrayList();
}
