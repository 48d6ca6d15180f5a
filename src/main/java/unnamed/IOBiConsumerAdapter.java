package unnamed;

import java.util.function.BiConsumer;

import org.apache.commons.io.function.IOBiConsumer;
import org.apache.commons.io.function.IOStream;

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
                IOBiConsumer.n(iobiConsumer, o, o2);
                return;
            }
            case 1: {
                IOStream.i0(iobiConsumer, o, o2);
                return;
            }
            default: {
                IOStream.E(iobiConsumer, o, o2);
                return;
            }
        }
    }
}
