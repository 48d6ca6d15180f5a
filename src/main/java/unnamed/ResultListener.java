package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Hears how a future ended: its value, or the cause of its failure.
 */
public interface ResultListener extends FutureCallback<Object> {
}
