package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A position in the layout's dependency graph. It resolves once all its targets have: to its one
 * target's value plus margin, or through its run when delegateToRun is set; then it updates its
 * dependencies.
 */
public class ListenerBase implements Listener2 {
    public final OwnerRef owner;
    public final List targets = new ArrayList();
    public final List dependencies = new ArrayList();
    public int value;
    public int mode;
    public int margin;
    public boolean resolved;
    public boolean readyToSolve;
    public boolean delegateToRun;

    public ListenerBase(OwnerRef owner) {
        this.owner = owner;
    }

    @Override
    public void update(Listener2 dependency) {
        for (Object target : targets) {
            if (!((ListenerBase) target).resolved) {
                return;
            }
        }
        readyToSolve = true;
        if (delegateToRun) {
            owner.update(this);
        } else if (targets.size() == 1) {
            resolve(((ListenerBase) targets.get(0)).value + margin);
        }
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Object node : dependencies) {
            ((Listener2) node).update((Listener2) node);
        }
    }
}
