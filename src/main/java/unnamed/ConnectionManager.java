package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** The state of one Play services API connection: its last state and the failure that ended it. */
public class ConnectionManager {
    public ConnectionResult lastFailure;
    public Exception lastException;
    public int state;

    public void onConnectionFailed(ConnectionResult result, Exception exception) {
        this.lastFailure = result;
        this.lastException = exception;
    }

    public void handleFailure(ConnectionResult result) {
        onConnectionFailed(result, null);
    }

    public void notifyState(int state) {
        this.state = state;
    }
}
