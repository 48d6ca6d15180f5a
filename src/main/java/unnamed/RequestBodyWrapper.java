package unnamed;

public abstract class RequestBodyWrapper {
    /**
     * Copies the response with a body that keeps only the original content type and length.
     */
    public static final HttpResponse3 wrapBody(HttpResponse3 originalResponse) {
        HttpResponseBuilder builder = originalResponse.newBuilder();
        ResponseBody2 responseBody = originalResponse.body;
        StrippedResponseBody strippedBody = new StrippedResponseBody(responseBody.contentType(), responseBody.contentLength());
        builder.body = strippedBody;
        return builder.build();
    }
}
