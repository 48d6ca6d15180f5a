/*
 * Holds one process-wide KeyedCache under the class lock. lookup creates the cache on first use,
 * then fetches the entry for a name wrapped in a new CacheKey.
 */
package unnamed;

public abstract class SharedCache {
   public static KeyedCache cache;


   // the cache is created lazily on first lookup
   public static CacheEntry lookup(String name) {
      synchronized(SharedCache.class) {
         CacheKey key = new CacheKey(name);
         // The thread already holds this monitor, so re-entering it succeeds at once.
         synchronized(SharedCache.class) {
            KeyedCache current;
            if((current = cache) == null) {
               current = new KeyedCache((byte)2);
               cache = current;
            }

            // Returns whatever the cache maps the key to, cast to CacheEntry.
            return (CacheEntry)current.get(key);
         }
      }
   }
}
