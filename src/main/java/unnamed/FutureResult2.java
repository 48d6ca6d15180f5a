package unnamed;

/**
 * A result that is already there when it is made.
 */
public final class FutureResult2 {
    public final Object value;

    public FutureResult2(Object value) {
        this.value = value;
    }

    public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return value;
    }

    @Override
    public String toString() {
        return "FutureResult2[value=" + value + "]";
    }
}
