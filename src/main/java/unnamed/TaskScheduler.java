package unnamed;

public interface TaskScheduler
{
    lp1 schedule(final long delayMillis, final Runnable block, final ze1 context);
    
    void register(final long delayMillis, final Continuation3 continuation);
}
