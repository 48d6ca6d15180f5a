package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

import java.util.Map;

/**
 * Ends a save of the date barcode settings: the form can be saved again, and after a success the
 * screen reloads the settings without its loading indicator; a failure shows the message.
 */
public final class SaveCallback2 implements ActionListener {
    public FragmentActivity host;
    public MultiTypeHolder owner;
    public DateBarcodeSettingsForm form;

    @Override
    public void onSuccess(Map result) {
        endSaving();
        ((DateBarcodeManageActivity) owner.target).loadSettings(true);
    }

    @Override
    public void onError(String error) {
        endSaving();
        Toast.makeText(host, error, Toast.LENGTH_LONG).show();
    }

    public void endSaving() {
        form.saving = false;
        if (form.saveButton != null) {
            form.saveButton.setEnabled(true);
            form.saveButton.setText(R.string.common_save);
        }
    }
}
