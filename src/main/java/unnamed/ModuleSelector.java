package unnamed;

import android.content.Context;

/** Chooses between the local and the remote version of a module by the versions the resolver finds. */
public interface ModuleSelector {
    BackoffConfig moveMode(Context context, String name, ResourceResolver resolver);
}
