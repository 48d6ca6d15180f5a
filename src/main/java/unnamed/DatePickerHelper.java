package unnamed;

import android.widget.EditText;

import cn.ixmetec.hxhapp.EditProductActivity;

/**
 * What the product date dialog writes back to: the screen, the date field and whether that field
 * is the expiry date.
 */
public final class DatePickerHelper {
    public final EditProductActivity activity;
    public final EditText target;
    public final boolean isExpiry;

    public DatePickerHelper(EditProductActivity activity, EditText target, boolean isExpiry) {
        this.activity = activity;
        this.target = target;
        this.isExpiry = isExpiry;
    }
}
