package unnamed;

import java.io.Serializable;

/** A failed outcome handed to a continuation or sink in place of a value. */
public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
