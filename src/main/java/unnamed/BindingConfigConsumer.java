package unnamed;

import java.util.Map;
import java.util.function.Consumer;

import org.apache.xmlbeans.impl.config.BindingConfigImpl;

public final class BindingConfigConsumer implements Consumer
{
    public final byte kind;
    public final Map map;
    public final String key;

    public BindingConfigConsumer(final Map map, final String key, final byte kind) {
        this.kind = kind;
        this.map = map;
        this.key = key;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                BindingConfigImpl.d(this.map, this.key, o);
                return;
            }
            case 0: {
                BindingConfigImpl.e(this.map, this.key, o);
                return;
            }
        }
    }
}
