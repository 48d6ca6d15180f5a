/*
 * Contract for building an untyped handle from a Context and listing untyped items.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface HandleFactory {
    Object createHandle(Context context);

    List getItems();
}
