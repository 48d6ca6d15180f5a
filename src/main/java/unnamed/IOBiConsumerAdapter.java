/*
 * Adapts an IOBiConsumer to a BiConsumer. Kind 0 delegates through the consumer's asBiConsumer
 * view. Any other kind calls accept directly and passes a thrown IOException to
 * ExceptionUtils.asRuntimeException, throwing what that returns.
 */
package unnamed;

import java.io.IOException;
import java.util.function.BiConsumer;

import org.apache.commons.io.function.IOBiConsumer;
import org.apache.commons.lang3.exception.ExceptionUtils;

public final class IOBiConsumerAdapter implements BiConsumer
{
    public final byte kind;
    public final IOBiConsumer consumer;
    
    public IOBiConsumerAdapter(final IOBiConsumer consumer, final byte kind) {
        this.kind = kind;
        this.consumer = consumer;
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        final byte kind = this.kind;
        final IOBiConsumer iobiConsumer = this.consumer;
        switch (kind) {
            case 0: {
                iobiConsumer.asBiConsumer().accept(o, o2);
                return;
            }
            default: {
                try {
                    iobiConsumer.accept(o, o2);
                } catch (IOException e) {
                    throw ExceptionUtils.asRuntimeException(e);
                }
                return;
            }
        }
    }
}
