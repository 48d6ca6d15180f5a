package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns an input into a future of the result, for chaining one asynchronous step onto another. */
public interface AsyncTransform {
    ListenableFuture apply(Object input);
}
