/*
 * Supplies an Android Bundle on demand to whoever holds this interface.
 */
package unnamed;

import android.os.Bundle;

public interface BundleSource
{
  public abstract Bundle getBundle();
}
