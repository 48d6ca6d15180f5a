/*
 * Provides a static table from integer network type codes to generation labels, plus two fixed
 * arrays of codes.
 */
package unnamed;

import android.os.Build;

import androidx.collection.ArrayMap;

public abstract class NetworkTypeMap {
    public static final ArrayMap typeNames = createTypeNameMap();
    public static final int[] altTypeIds = {1, 6, 7, 9};
    public static final int[] otherTypeIds = {0, 2, 3, 4, 5};

    /**
     * Codes absent from the table have no entry, so a lookup returns null. Code 20 is added only
     * on API level 29 or higher, so on older devices it also yields null.
     */
    private static ArrayMap createTypeNameMap() {
        ArrayMap typeNameMap = new ArrayMap(0);
        typeNameMap.put(1, "2G");
        typeNameMap.put(2, "2G");
        typeNameMap.put(4, "2G");
        typeNameMap.put(7, "2G");
        typeNameMap.put(11, "2G");
        typeNameMap.put(3, "3G");
        typeNameMap.put(8, "3G");
        typeNameMap.put(9, "3G");
        typeNameMap.put(10, "3G");
        typeNameMap.put(15, "3G");
        typeNameMap.put(5, "3G");
        typeNameMap.put(6, "3G");
        typeNameMap.put(12, "3G");
        typeNameMap.put(14, "3G");
        typeNameMap.put(13, "4G");
        if (Build.VERSION.SDK_INT >= 29) {
            typeNameMap.put(20, "5G");
        }
        return typeNameMap;
    }
}
