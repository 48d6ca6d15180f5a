/*
 * Shares a two-entry long array; loading the class also builds one ScatterTable(0).
 */
package unnamed;

public abstract class LongKeyHolder {
   public static final long[] KEYS = new long[]{-9187201950435737345L, -1L};

   static {
      new ScatterTable(0);
   }
}
