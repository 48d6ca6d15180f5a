/*
 * Stores each accepted value as a map key pointing to one fixed string. Kind 0 stores the value
 * "##local" under the empty-string key; other kinds store the value unchanged.
 */
package unnamed;

import java.util.Map;
import java.util.function.Consumer;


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
                this.map.put(o, this.key);
                return;
            }
            case 0: {
                // Any value not equal to "##local", null included, is used as the key as it is.
                this.map.put("##local".equals(o) ? "" : o, this.key);
                return;
            }
        }
    }
}
