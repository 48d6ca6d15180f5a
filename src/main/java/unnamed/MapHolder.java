package unnamed;

import java.util.Map;

/** The wrapper class for a map. */
public final class MapHolder implements MapProvider {

    /** The wrapped map. */
    public final Map map;

    /**
     * Creates a new MapHolder wrapper around a known map.
     *
     * @param map The map to wrap
     * @throws NullPointerException if {@code map} is {@code null}
     */
    public MapHolder(Map map) {
        if (map == null) throw new NullPointerException();
        this.map = map;
    }

    @Override
    public Map toMap(ParameterSource parameterSource) {
        return map;
    }
}
