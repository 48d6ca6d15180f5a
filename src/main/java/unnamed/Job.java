/*
 * Takes the settings of a JobRequestImpl into final fields. The trigger, extras and retry policy
 * objects are shared with the builder, not copied.
 */
package unnamed;

import android.os.Bundle;

/** A job that passed validation, as its builder described it. */
public final class Job {
    public final String tag;
    public final String service;
    public final JobTrigger trigger;
    public final boolean recurring;
    public final int retryCount;
    public final int[] constraints;
    public final Bundle extras;
    public final BackoffConfig retryPolicy;
    public final boolean replaceCurrent;

    public Job(JobRequestImpl builder) {
        this.tag = builder.tag;
        this.service = builder.service;
        this.trigger = builder.trigger;
        this.recurring = builder.recurring;
        this.retryCount = builder.retryCount;
        // Read through getConstraints; it is the only setting not taken straight from a builder
        // field.
        this.constraints = builder.getConstraints();
        this.extras = builder.extras;
        this.retryPolicy = builder.retryPolicy;
        this.replaceCurrent = builder.replaceCurrent;
    }
}
