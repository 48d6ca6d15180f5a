package unnamed;

public abstract class FutureRunner {
    public static ResultFuture runCallable(FutureFunction futureFunction) {
        FutureResult futureResult = new FutureResult();
        SettableValueFuture settableValueFuture = new SettableValueFuture();
        futureResult.valueFuture = settableValueFuture;
        ResultFuture resultFuture = new ResultFuture(futureResult);
        futureResult.future = resultFuture;
        // The function's class is the default value unless the function returns its own
        futureResult.value = futureFunction.getClass();
        try {
            Object callable = futureFunction.call(futureResult);
            if (callable != null) {
                futureResult.value = callable;
            }
        } catch (Exception e) {
            resultFuture.setException(e);
        }
        return resultFuture;
    }
}
