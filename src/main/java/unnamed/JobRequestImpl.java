/*
 * Mutable job description that collects tag, service, trigger, retry settings, constraints and
 * extras. validate() checks every rule, keeps going past failures, and then either throws one
 * ValidationException listing all problems or builds a Job from this object. The first constructor
 * copies an existing Job's fields for editing. The second starts from defaults: the NOW trigger,
 * retryCount 1 and the default backoff. The JobSpec getters expose the fields to whoever reads the
 * spec.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class JobRequestImpl implements JobSpec {

    /**
     * validate() casts its delegate to BatchingCallback and that delegate's owner to Context, so
     * both must have those types.
     */
    public final LegacyLoadCallback requestHolder;
    public String tag;
    public String service;
    public JobTrigger trigger = Triggers.NOW;
    public boolean recurring;
    /**
     * Values above 1 turn on the extras type check in validate().
     */
    public int retryCount = 1;
    public int[] constraints;
    public Bundle extras;
    public BackoffConfig retryPolicy = BackoffConfig.DEFAULT;
    public boolean replaceCurrent = false;

    public JobRequestImpl(LegacyLoadCallback legacyLoadCallback, Job t) {
        this.requestHolder = legacyLoadCallback;
        this.tag = t.tag;
        this.service = t.service;
        this.trigger = t.trigger;
        this.recurring = t.recurring;
        this.retryCount = t.retryCount;
        this.constraints = t.constraints;
        this.extras = t.extras;
        this.retryPolicy = t.retryPolicy;
    }

    public JobRequestImpl(LegacyLoadCallback requestHolder) {
        this.requestHolder = requestHolder;
    }

    /**
     * Collects every validation error and throws if there are any; otherwise builds the job.
     */
    public final Job validate() {
        BatchingCallback validator = (BatchingCallback) this.requestHolder.delegate;
        List<String> serviceErrors = null;
        JobTrigger trigger = this.trigger;
        ImmediateTrigger now = Triggers.NOW;
        List<String> errors;
        // The comparison with NOW is by identity, so only that shared instance, a DelayedTrigger
        // or a ContentTrigger passes. Any other ImmediateTrigger object is rejected.
        if (trigger != now && !(trigger instanceof DelayedTrigger) && !(trigger instanceof ContentTrigger)) {
            errors = BatchingCallback.newErrorList("Unknown trigger provided");
        } else {
            errors = null;
        }
        BackoffConfig retryPolicy = this.retryPolicy;
        // The policy code is read from minDelay and must be 1 or 2.
        int policy = retryPolicy.minDelay;
        int initialBackoff = retryPolicy.defaultDelay;
        int maximumBackoff = retryPolicy.maxDelay;
        List<String> policyErrors;
        if (policy != 1 && policy != 2) {
            policyErrors = BatchingCallback.newErrorList("Unknown retry policy provided");
        } else {
            policyErrors = null;
        }
        // Each backoff rule adds its own message. For example, initial 20 with maximum 10 yields
        // three errors: maximum below initial, maximum under 300, and initial under 30.
        if (maximumBackoff < initialBackoff) {
            if (policyErrors == null) {
                policyErrors = BatchingCallback.newErrorList("Maximum backoff must be greater than or equal to initial backoff");
            } else {
                Collections.addAll(policyErrors, "Maximum backoff must be greater than or equal to initial backoff");
            }
        }
        if (300 > maximumBackoff) {
            if (policyErrors == null) {
                policyErrors = BatchingCallback.newErrorList("Maximum backoff must be greater than 300s (5 minutes)");
            } else {
                Collections.addAll(policyErrors, "Maximum backoff must be greater than 300s (5 minutes)");
            }
        }
        if (initialBackoff < 30) {
            if (policyErrors == null) {
                policyErrors = BatchingCallback.newErrorList("Initial backoff must be at least 30s");
            } else {
                Collections.addAll(policyErrors, "Initial backoff must be at least 30s");
            }
        }
        // Merging this way keeps errors null until some check fails. The final null test depends
        // on that to decide whether the spec is valid.
        if (errors == null) {
            errors = policyErrors;
        } else if (policyErrors != null) {
            errors.addAll(policyErrors);
        }
        // A recurring job cannot use the shared NOW trigger.
        if (recurring && trigger == now) {
            if (errors == null) {
                errors = BatchingCallback.newErrorList("ImmediateTriggers can't be used with recurring jobs");
            } else {
                Collections.addAll(errors, "ImmediateTriggers can't be used with recurring jobs");
            }
        }
        Bundle extras = this.extras;
        List<String> sizeErrors;
        if (extras != null) {
            // measure the extras by writing them to a parcel
            Parcel parcel = Parcel.obtain();
            extras.writeToParcel(parcel, 0);
            int dataSize = parcel.dataSize();
            parcel.recycle();
            if (dataSize > 10240) {
                sizeErrors = BatchingCallback.newErrorList(String.format(Locale.US, "Extras too large: %d bytes is > the max (10240 bytes)", dataSize));
            } else {
                sizeErrors = null;
            }
        } else {
            sizeErrors = null;
        }
        if (errors == null) {
            errors = sizeErrors;
        } else if (sizeErrors != null) {
            errors.addAll(sizeErrors);
        }
        // Value types are checked only when retryCount is above 1. Null values pass, as do
        // Integer, Long, Double, String and Boolean, and each key with any other type adds its own
        // error.
        if (retryCount > 1) {
            List<String> typeErrors;
            if (extras != null) {
                typeErrors = null;
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    String error;
                    if (value != null && !(value instanceof Integer) && !(value instanceof Long) && !(value instanceof Double)
                            && !(value instanceof String) && !(value instanceof Boolean)) {
                        error = String.format(Locale.US, "Received value of type '%s' for key '%s', but only the following extra parameter types are supported: Integer, Long, Double, String, and Boolean", String.valueOf(value.getClass()), key);
                    } else {
                        error = null;
                    }
                    if (error == null) {
                        continue;
                    }
                    if (typeErrors == null) {
                        typeErrors = BatchingCallback.newErrorList(error);
                        continue;
                    }
                    Collections.addAll(typeErrors, error);
                }
            } else {
                typeErrors = null;
            }
            if (errors == null) {
                errors = typeErrors;
            } else if (typeErrors != null) {
                errors.addAll(typeErrors);
            }
        }
        String tag = this.tag;
        List<String> tagErrors;
        // A null tag is one error and a tag longer than 100 characters is another, so a tag of
        // exactly 100 characters is accepted.
        if (tag == null) {
            tagErrors = BatchingCallback.newErrorList("Tag can't be null");
        } else if (tag.length() > 100) {
            tagErrors = BatchingCallback.newErrorList("Tag must be shorter than 100");
        } else {
            tagErrors = null;
        }
        if (errors == null) {
            errors = tagErrors;
        } else if (tagErrors != null) {
            errors.addAll(tagErrors);
        }
        String service = this.service;
        // The owner is cast before the null test, so an owner that is not a Context throws
        // ClassCastException here rather than adding an error.
        Context context = (Context) validator.owner;
        // A null or empty service is an error. Otherwise the execute action is resolved against
        // that class name within the context's package.
        if (service != null && !service.isEmpty()) {
            if (context == null) {
                serviceErrors = BatchingCallback.newErrorList("Context is null, can't query PackageManager");
            } else {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    serviceErrors = BatchingCallback.newErrorList("PackageManager is null, can't validate service");
                } else {
                    Intent intent = new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE");
                    intent.setClassName(context, service);
                    // Finding no matching service only logs a warning and adds no error, so
                    // validation can still succeed.
                    List<ResolveInfo> resolved = packageManager.queryIntentServices(intent, 0);
                    if (resolved != null && !resolved.isEmpty()) {
                        // the service is usable if any matching entry is enabled
                        Iterator<ResolveInfo> iterator = resolved.iterator();
                        ServiceInfo serviceInfo;
                        // The loop stops at the first entry whose serviceInfo is non-null and
                        // enabled, which leaves serviceErrors null. Running out of entries records
                        // "<service> is disabled."
                        do {
                            if (!iterator.hasNext()) {
                                serviceErrors = BatchingCallback.newErrorList(service.concat(" is disabled."));
                                break;
                            }
                            serviceInfo = iterator.next().serviceInfo;
                        } while (serviceInfo == null || !serviceInfo.enabled);
                    } else {
                        Log.e("FJD.GooglePlayReceiver",
                                "Couldn't find a registered service with the name " + service
                                + ". Is it declared in the manifest with the right intent-filter? If not, the job won't be started.");
                    }
                }
            }
        } else {
            serviceErrors = BatchingCallback.newErrorList("Service can't be empty");
        }
        if (errors == null) {
            errors = serviceErrors;
        } else if (serviceErrors != null) {
            errors.addAll(serviceErrors);
        }
        // Messages are joined with a newline and dash, so errors A and B give "JobParameters is
        // invalid: A\n  - B".
        if (errors != null) {
            throw new ValidationException("JobParameters is invalid: " + TextUtils.join("\n  - ", errors));
        }
        return new Job(this);
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final String getService() {
        return this.service;
    }

    @Override
    public final JobTrigger getTrigger() {
        return this.trigger;
    }

    @Override
    public final boolean isRecurring() {
        return recurring;
    }

    @Override
    public final int getRetryCount() {
        return retryCount;
    }

    @Override
    public final int[] getConstraints() {
        // A null array reads as a new empty array, so callers can iterate without checking for
        // null.
        return constraints == null ? new int[0] : constraints;
    }

    @Override
    public final Bundle getExtras() {
        return extras;
    }

    @Override
    public final BackoffConfig getRetryPolicy() {
        return retryPolicy;
    }

    @Override
    public final boolean isReplaceCurrent() {
        return replaceCurrent;
    }
}
