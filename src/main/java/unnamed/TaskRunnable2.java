package unnamed;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.List;
import java.util.Map;

/**
 * Small jobs handed to a thread or the main looper; kind 3 tells an update check's callback that
 * the check failed, with the message; kind 11 has the team screen set a member's nickname; kind 21
 * hands a cloud call's result map to its ActionListener; kind 16 tells each listener of a
 * LiveValueStore its new value.
 */
public final class TaskRunnable2 implements Runnable {
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final byte kind;

    public TaskRunnable2(Object target, Object argument, byte kind) {
        this(target, argument, null, kind);
    }

    public TaskRunnable2(Object target, Object argument, Object extra, byte kind) {
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            ((UpdateCallback) target).onError((String) argument);
        } else if (kind == 21) {
            ((ActionListener) target).onSuccess((Map) argument);
        } else if (kind == 16) {
            for (Object listener : (List) target) {
                ((ConstraintListener) listener).onConstraintChanged(((LiveValueStore) argument).value);
            }
        } else if (kind == 11) {
            ((TeamFragment) target).setMemberNickname((String) argument, (String) extra);
        }
    }
}
