package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A row picked in a spinner's popup (kind 0): selects it on the spinner, reports the click and closes the popup.
 */
public final class TouchInterceptor implements AdapterView.OnItemClickListener {
    public final SpinnerPopup popup;
    public final byte kind;

    public TouchInterceptor(SpinnerPopup popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppCompatSpinner spinner = this.popup.spinner;
        spinner.setSelection(position);
        if (spinner.getOnItemClickListener() != null) {
            spinner.performItemClick(view, position, this.popup.adapter.getItemId(position));
        }
        this.popup.dismiss();
    }
}
