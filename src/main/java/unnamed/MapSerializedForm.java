package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/** The serialized form of a MapSerializationHolder: its map, read back into a new holder. */
public final class MapSerializedForm implements Serializable {
    private static final long serialVersionUID = 0L;
    private final HashMap map;

    public MapSerializedForm(HashMap map) {
        this.map = map;
    }

    private Object readResolve() {
        MapSerializationHolder holder = new MapSerializationHolder();
        holder.map = map;
        return holder;
    }
}
