/*
 * Maps a name to an int id within a Context, optionally with a flag.
 */
package unnamed;

import android.content.Context;

public interface ResourceResolver {
     int resolveId(Context context, String name);

     int resolveIdWithFlag(Context context, String name, boolean flag);
}
