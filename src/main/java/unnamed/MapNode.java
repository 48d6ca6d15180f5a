/*
 * An entry of SortedArrayMap that sorts by key. It equals any Map.Entry whose key and value are
 * both equal, with nulls matching nulls, and it calls the owning map's checkMutable before any
 * setValue.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry, Comparable {
  public final SortedArrayMap host;
  public final Comparable key;
  public Object value;

  public MapNode(SortedArrayMap host, Comparable key, Object value) {
    this.host = host;
    this.key = key;
    this.value = value;
  }

  @Override
  public final int compareTo(Object other) {
    // Only MapNode arguments are accepted here; any other Map.Entry implementation fails this cast
    // with ClassCastException.
    Comparable otherKey = ((MapNode) other).key;
    return this.key.compareTo(otherKey);
  }

  @Override
  public final boolean equals(Object other) {
    if (other != this) {
      if (other instanceof Map.Entry) {
        Map.Entry entry = (Map.Entry) other;
        Object otherKey = entry.getKey();
        Comparable key = this.key;
        if (key == null ? otherKey == null : key.equals(otherKey)) {
          Object value = this.value;
          Object otherValue = entry.getValue();
          if (value == null ? otherValue == null : value.equals(otherValue)) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    Comparable key = this.key;
    int keyHash = key == null ? 0 : key.hashCode();
    Object value = this.value;
    // XORs the key and value hashes, counting null as 0, as the Map.Entry contract requires, so
    // equal entries from other maps hash alike. Example: a key hash of 6 and a value hash of 3
    // give 5.
    return keyHash ^ (value != null ? value.hashCode() : 0);
  }

  @Override
  public final Object setValue(Object newValue) {
    // Runs before the write, so an exception from checkMutable leaves the old value in place.
    host.checkMutable();
    
    Object oldValue = this.value;
    this.value = newValue;
    return oldValue;
  }

  @Override
  public final String toString() {
    return StringUtil.concat(String.valueOf(key), "=", String.valueOf(value));
  }
}
