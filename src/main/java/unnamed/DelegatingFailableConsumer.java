package unnamed;

import java.time.Instant;
import java.util.function.Function;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableRunnable;

/**
 * kind selects how delegate is cast and called. 0 runs it and ignores the Instant, 1
 * and 2 forward obj, and others take obj as a Throwable.
 */
public final class DelegatingFailableConsumer implements FailableConsumer {
    public final byte kind;
    public final Object delegate;

    public DelegatingFailableConsumer(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    @Override
    public void accept(Object obj) throws Throwable {
        byte b = this.kind;
        Object obj2 = this.delegate;
        // A delegate or argument of the wrong type for kind fails with ClassCastException.
        switch (b) {
            case 0:
                ((FailableRunnable) obj2).run();
                return;
            case 1:
                ((FailableConsumer) obj2).accept((Instant) obj);
                return;
            case 2:
                ((Function) obj2).apply(obj);
                return;
            default:
                ((Functions.FailableConsumer) obj2).accept((Throwable) obj);
                return;
        }
    }
}
