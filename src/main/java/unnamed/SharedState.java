/*
 * The constructor rejects null arguments through getClass, which throws a NullPointerException,
 * and keeps only a fresh lock object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SharedState {

  public final Object lock;

  public SharedState(CacheStore cache, AttributeMap attributes, TaskScope scope) {
    cache.getClass();
    attributes.getClass();
    scope.getClass();
    this.lock = new Object();
    new LinkedHashMap();
    new ArrayList();
    new LinkedHashMap();
  }
}
