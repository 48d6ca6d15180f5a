package unnamed;

import java.util.Arrays;

/**
 * Where logged events go: a backend by name, with its extras and priority; events are stored per target.
 */
public final class TransportTarget {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportTarget(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransportTarget)) {
            return false;
        }
        TransportTarget o = (TransportTarget) other;
        return this.backendName.equals(o.backendName) && Arrays.equals(this.extras, o.extras) && this.priority == o.priority;
    }

    @Override
    public int hashCode() {
        return (this.backendName.hashCode() * 31 + Arrays.hashCode(this.extras)) * 31 + this.priority;
    }
}
