package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field of a protobuf message; it can be changed only once made mutable. */
public final class MapFieldData extends LinkedHashMap<Object, Object> {
    public boolean mutable = true;

    public MapFieldData() {
    }

    public MapFieldData(Map<?, ?> map) {
        super(map);
    }

    public void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
