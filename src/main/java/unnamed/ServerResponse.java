package unnamed;

import org.json.JSONObject;

/** The answer to a social SDK server request: its JSON body, or the error. */
public final class ServerResponse {
    public final JSONObject jsonBody;
    public final String error;

    public ServerResponse(JSONObject jsonBody, String error) {
        this.jsonBody = jsonBody;
        this.error = error;
    }
}
