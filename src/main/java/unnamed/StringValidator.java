/*
 * Validates a string value's length, logging failures under the "hmsSdk" tag.
 */
package unnamed;

import android.util.Log;

import android.text.TextUtils;

public abstract class StringValidator {
    /**
     * str names the parameter in the log and str2 is checked: null or empty fails, 256 characters
     * passes, 257 fails.
     */
    public static boolean checkString2(String str, String str2) {
        boolean isEmpty = TextUtils.isEmpty(str2);
        String str4 = "checkString() Failure of parameter length check! Parameter:";
        if (isEmpty) {
            str4 = "checkString() Parameter is empty : ";
        } else if (str2.length() <= 256) {
            return true;
        }
        Log.e("hmsSdk", str4.concat(str));
        return false;
    }
}
