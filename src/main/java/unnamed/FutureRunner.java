/*
 * Creates a result future, hands its completer to the given resolver, and returns that future. The
 * resolver's non-null return value, or else the resolver's class, becomes the completer's tag.
 */
package unnamed;

public abstract class FutureRunner {
    public static ResultFuture runCallable(CompleterResolver futureFunction) {
        FutureResult futureResult = new FutureResult();
        SettableValueFuture settableValueFuture = new SettableValueFuture();
        futureResult.cancellationFuture = settableValueFuture;
        ResultFuture resultFuture = new ResultFuture(futureResult);
        futureResult.future = resultFuture;
        // The function's class is the default value unless the function returns its own
        futureResult.tag = futureFunction.getClass();
        try {
            Object callable = futureFunction.resolve(futureResult);
            if (callable != null) {
                futureResult.tag = callable;
            }
        } catch (Exception e) {
            // An exception from the resolver fails the returned future instead of reaching the
            // caller.
            resultFuture.setException(e);
        }
        return resultFuture;
    }
}
