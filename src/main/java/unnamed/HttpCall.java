/*
 * Contract for a call that runs, cancels, reports a failure and releases itself.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall {
    void cancel();

    CallResponse execute();

    void onFailure(CallHandle callHandle, IOException exception);

    void release();
}
