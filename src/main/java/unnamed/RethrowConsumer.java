/*
 * A consumer that rethrows the Throwable it receives, with the kind byte choosing the commons-lang
 * helper used.
 */
package unnamed;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class RethrowConsumer implements FailableConsumer {
    public final byte kind;
    
    public RethrowConsumer (byte kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        byte kind = this.kind;
        Throwable t = (Throwable) value;

        // Kind 0 rethrows the throwable unchanged through ExceptionUtils. Any other kind uses
        // Failable, which wraps checked throwables in an unchecked exception.
        switch (kind) {
            case 0:
                ExceptionUtils.rethrow(t);
                return;
            default:
                Failable.rethrow(t);
                return;
        }
        
    }
}
