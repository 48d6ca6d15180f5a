package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

/**
 * A fragment transaction built up step by step: the animation fields set before an operation
 * apply to it and to those that follow, and commit(allowStateLoss) ends it.
 */
public final class FragmentTransactionCompat {

    /** Operation code of addOp that replaces what the container shows. */
    public static final int OP_REPLACE = 2;

    public final FragmentTransaction transaction;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;

    public FragmentTransactionCompat(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public final void applyAnimations() {
        if (enterAnim != 0 || exitAnim != 0 || popEnterAnim != 0 || popExitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }
    }

    /** Adds fragment to the container (op 1), or replaces the container's content when op is OP_REPLACE. */
    public final void addOp(int containerId, Fragment fragment, String tag, int op) {
        applyAnimations();
        if (op == OP_REPLACE) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    /** The same operation as addOp, under the name the navigation screen uses. */
    public final void replace(int containerId, Fragment fragment, String tag, int op) {
        addOp(containerId, fragment, tag, op);
    }

    public final void show(Fragment fragment) {
        applyAnimations();
        transaction.show(fragment);
    }

    public final void attach(Fragment fragment) {
        applyAnimations();
        transaction.attach(fragment);
    }

    public final void detach(Fragment fragment) {
        applyAnimations();
        transaction.detach(fragment);
    }

    public final void setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        transaction.setMaxLifecycle(fragment, state);
    }

    public final void setPrimaryNavigationFragment(Fragment fragment) {
        transaction.setPrimaryNavigationFragment(fragment);
    }

    public final int commit(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
