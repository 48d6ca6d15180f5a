package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sits in a download's OkHttp chain. Kind 0 (the main screen's cloud catalog download) hands the
 * response body on wrapped, so that reading it reports progress to the screen.
 */
public final class RequestInterceptor implements Interceptor {
    public final Object owner;
    public final byte kind;

    public RequestInterceptor(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (kind != 0) {
            return response;
        }
        return response.newBuilder().body(new ProgressState(response.body(), new CountdownCallback(owner))).build();
    }
}
