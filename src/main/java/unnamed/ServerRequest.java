package unnamed;

import android.os.Bundle;

/** A request to the social SDK's server; no such server is reachable here, so each gets an error. */
public final class ServerRequest {
    public final String path;
    public final Bundle parameters;

    public ServerRequest(String path, Bundle parameters) {
        this.path = path;
        this.parameters = parameters;
    }

    public static ServerResponse execute(ServerRequest request) {
        return new ServerResponse(null, "no server for " + request.path);
    }
}
