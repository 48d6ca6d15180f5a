package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.ixmetec.hxhapp.ViewBatchesActivity;

/**
 * Kind 3, the batch list's label filter: the first button shows every label, any other only its
 * own, and the list reloads. Kind 4, the settings page's calculator box: stores whether the
 * calculator opens by itself.
 */
public final class CheckedChangeDispatcher implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    public final Object owner;
    public final byte kind;

    public CheckedChangeDispatcher(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ViewBatchesActivity activity = (ViewBatchesActivity) owner;
        View checked = checkedId == -1 ? null : group.findViewById(checkedId);
        int index = checked == null ? -1 : group.indexOfChild(checked);
        activity.allLabel = index <= 0 || !(checked instanceof RadioButton) ? "" : ((RadioButton) checked).getText().toString();
        new LoadTask(activity, (byte) 2).execute();
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((SettingsFragment) owner).sharedPreferences.edit().putBoolean("auto_open_calculator", isChecked).apply();
    }
}
