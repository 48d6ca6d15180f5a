/*
 * Copies a response and replaces its body with a StrippedResponseBody that keeps only the original
 * content type and length; the original response must have a body.
 */
package unnamed;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class RequestBodyWrapper {
    public static final Response wrapBody(Response originalResponse) {
        Response.Builder builder = originalResponse.newBuilder();
        ResponseBody responseBody = originalResponse.body();
        StrippedResponseBody strippedBody = new StrippedResponseBody(responseBody.contentType(), responseBody.contentLength());
        builder.body(strippedBody);
        return builder.build();
    }
}
