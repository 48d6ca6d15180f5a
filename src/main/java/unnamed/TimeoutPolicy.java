/*
 * Timeout with a fixed duration whose resolve reports EXPIRED only when the context state is 1,
 * and PENDING for any other state.
 */
package unnamed;

public final class TimeoutPolicy implements Timeout {
    public final long duration;

    public TimeoutPolicy(final long duration) {
        this.duration = duration;
    }

    @Override
    public final long getDuration() {
        return duration;
    }

    @Override
    public final TimeoutResult resolve(final TimeoutContext context) {
        return context.state == 1 ? TimeoutResult.EXPIRED : TimeoutResult.PENDING;
    }
}
