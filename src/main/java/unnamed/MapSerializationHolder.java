/*
 * On Java serialization, writeReplace makes the stream carry a MapSerializedForm built from the
 * map instead of this holder.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public final class MapSerializationHolder implements Serializable {
    private static final long serialVersionUID = 20160629001L;
    public HashMap map;

    private Object writeReplace() {
        return new MapSerializedForm(this.map);
    }
}
