/*
 * Resolves a listener value at most once and then notifies each of its dependencies.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerNotifier extends ListenerBase {
    public int pendingCount;

    public ListenerNotifier(OwnerRef ownerRef) {
        super(ownerRef);
        // Owners that are ElementRef instances get mode 2; every other owner gets mode 3.
        if (ownerRef instanceof ElementRef) {
            mode = 2;
        } else {
            mode = 3;
        }
    }

    @Override
    public final void resolve(int i) {
        // Only the first call sets the value; later calls change nothing.
        if (!resolved) {
            resolved = true;
            value = i;
            for (Listener2 listener2 : (ArrayList<Listener2>) dependencies) {
                listener2.update(listener2);
            }
        }
    }
}
