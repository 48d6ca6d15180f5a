package unnamed;

/**
 * Single-method hook that receives the chain and returns the response.
 */
public interface RequestInterceptor {
   HttpResponse3 intercept(InterceptorChain chain);
}
