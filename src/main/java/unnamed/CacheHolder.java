/*
 * Holds one shared ModelRegistry, built with kind 23 and a ConcurrentHashMap of entries when the
 * class is initialized.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder {
   public static final ModelRegistry cache;

   static {
      ModelRegistry registry = new ModelRegistry((byte) 23);
      registry.entries = new ConcurrentHashMap<>();
      cache = registry;
   }
}
