/*
 * Wraps a Context so it acts as its own application context and gives out a WrappedPackageManager
 * bound to the base context, created on first request and reused after that.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

public final class PackageManagerContextWrapper extends ContextWrapper {

  public WrappedPackageManager packageManager;

  public PackageManagerContextWrapper(Context baseContext) {
    super(baseContext);
  }

  @Override
  public Context getApplicationContext() {
    return this;
  }

  @Override
  public PackageManager getPackageManager() {
    if (packageManager == null) {
      Context baseContext = getBaseContext();
      WrappedPackageManager manager = new WrappedPackageManager();
      manager.baseContext = baseContext;
      packageManager = manager;
    }
    return packageManager;
  }
}
