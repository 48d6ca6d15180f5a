/*
 * Value object wrapping a list of display features. Equality and hashing defer to the list, and
 * toString joins its elements with commas.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public final class WindowLayoutInfo {

    public final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public String toString() {
        String it = "WindowLayoutInfo{ DisplayFeatures[" + TextUtils.join(", ", displayFeatures) + "] }";
      
        return it;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
         // Two instances are equal when their lists hold equal features in the same order, as
         // List.equals defines it.
         return  other != null && WindowLayoutInfo.class.equals(other.getClass()) && this.displayFeatures.equals(((WindowLayoutInfo)other).displayFeatures);
    }

    public int hashCode() {
        return this.displayFeatures.hashCode();
    }
}
