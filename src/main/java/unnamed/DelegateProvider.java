/*
 * Builds one TaskScheduler3 from the shared ExecutorConfig.INSTANCE at construction and always
 * returns that same instance.
 */
package unnamed;

public final class DelegateProvider {

    private final TaskScheduler3 delegate;

    public DelegateProvider() {
        ExecutorConfig config = ExecutorConfig.INSTANCE;
        delegate = new TaskScheduler3(config);
    }

    public final TaskScheduler3 getDelegate() {
        return delegate;
    }
}
