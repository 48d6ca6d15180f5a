package unnamed;

import android.os.Bundle;

import java.io.IOException;

/**
 * Holds the views of a team form (container, summary, status line and up to four inputs), the parts a
 * background work runner is built from, and the instance-id request client of Play services.
 */
public final class ServiceClient {
    public Object container;
    public Object messageView;
    public Object statusView;
    public Object input1;
    public Object input2;
    public Object input3;
    public Object input4;
    public Object source;
    public Object syncer;
    public Object processor;
    public Object database;
    public Object workSpec;
    public Object lookupResults;
    public Object appContext;
    public Object responseParser;

    public ServiceClient(int flags) {
    }

    /** Sends an instance-id request to Play services, which this device does not have. */
    public void sendRequest(String sender, String scope, String subtype, Bundle extras) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
