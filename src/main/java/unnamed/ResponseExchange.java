package unnamed;

import java.io.IOException;

/**
 * One request and its response on a connection. complete ends either side, or both, and keeps the
 * failure, if there was one.
 */
public final class ResponseExchange {
    public final CallTransmitter transmitter;
    public final ConnectionHandle connection;
    public boolean requestDone;
    public boolean responseDone;
    public IOException failure;

    public ResponseExchange(CallTransmitter transmitter, ConnectionHandle connection) {
        this.transmitter = transmitter;
        this.connection = connection;
    }

    public IOException complete(long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
        if (e != null) {
            failure = e;
        }
        if (requestDone) {
            this.requestDone = true;
        }
        if (responseDone) {
            this.responseDone = true;
        }
        return e;
    }
}
