package unnamed;

import android.content.Intent;
import android.os.Parcelable;

import com.huawei.hms.ml.scan.ScanUtil;

/**
 * Reads the scan kit's result out of the intent that its scan screen returns.
 */
public final class ScanResultParser {

    public static Parcelable parse(Intent data) {
        return data.getParcelableExtra(ScanUtil.RESULT);
    }
}
