package unnamed;

import android.util.Size;

/**
 * Shared defaults: a 320x240 size and a false flag.
 */
public abstract class DefaultValues {
  public static final Size DEFAULT_SIZE = new Size(320, 240);
  public static final BooleanFlag DISABLED_FLAG = new BooleanFlag(false);
}
