/*
 * Continuation that also declares fetching, handling and cancelling requests.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface RequestHandler extends Continuation {
    FetchResult fetch(Object request, RequestInfo info);

    void handle(Object request, RequestInfo info);

    void cancel(Object key);
}
