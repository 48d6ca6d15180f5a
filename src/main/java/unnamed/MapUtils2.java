/*
 * Builds and copies maps. LinkedHashMap keeps insertion order, and the JDK's empty or singleton
 * maps are used for zero or one entry. mapCapacity sizes new maps so the expected entries fit
 * under the default 0.75 load factor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapUtils2 {

  /**
   * Negative sizes are returned unchanged, and sizes under 3 get one extra slot. From 2^30 up, the
   * result is Integer.MAX_VALUE.
   */
  public static int mapCapacity(int expectedSize) {
    if (expectedSize < 0) return expectedSize;
    if (expectedSize < 3) {
      return expectedSize + 1;
    }
    if (expectedSize < 1 << 30) {
      // Example: 6 gives 6 / 0.75 + 1 = 9.
      return (int) ((float) expectedSize / 0.75F + 1.0F);
    }
    return Integer.MAX_VALUE;
  }

  /**
   * Pairs are added in order, so a repeated key keeps its first position but takes the last value.
   */
  public static Map mapOf(Pair4... pairs) {
    if (pairs.length > 0) {
      Map map = new LinkedHashMap(mapCapacity(pairs.length));
      for (Pair4 pair : pairs) {
        map.put(pair.first, pair.second);
      }
      return map;
    }
    return Collections.emptyMap();
  }

  public static LinkedHashMap plusMaps(Map map, Map other) {
    // getClass() makes a null argument fail here with a NullPointerException.
    map.getClass();
    other.getClass();
    // For shared keys, entries from other override those of map.
    LinkedHashMap result = new LinkedHashMap(map);
    result.putAll(other);
    return result;
  }

  /**
   * Zero or one pair gives the immutable empty or singleton map. Larger lists give a mutable
   * LinkedHashMap.
   */
  public static Map toMap(ArrayList pairs) {
    int size = pairs.size();
    if (size != 0) {
      if (size != 1) {
        Map map = new LinkedHashMap(mapCapacity(pairs.size()));
        for (Pair4 pair : (ArrayList<Pair4>) pairs) {
          map.put(pair.first, pair.second);
        }
        return map;
      }
      Pair4 pair = (Pair4) pairs.get(0);
      pair.getClass();
      Map single = Collections.singletonMap(pair.first, pair.second);
      single.getClass();
      return single;
    }
    return Collections.emptyMap();
  }

  /**
   * Uses the same size split as toMap, but copies entries from an existing map.
   */
  public static Map copyToMap(Map map) {
    map.getClass();
    int size = map.size();
    if (size != 0) {
      if (size != 1) {
        return new LinkedHashMap(map);
      }
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) map.entrySet().iterator().next();
      Map single = Collections.singletonMap(entry.getKey(), entry.getValue());
      single.getClass();
      return single;
    }
    return Collections.emptyMap();
  }
}
