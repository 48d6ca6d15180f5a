package unnamed;

import android.widget.RadioGroup;

import cn.ixmetec.hxhapp.CloudProductBatchRoundDiffActivity;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.ProductBatchRoundDiffActivity;
import cn.ixmetec.hxhcheck.CheckBatchDiffActivity;

/**
 * A radio group that filters a difference list by type (the buttons in order: all, new, missing,
 * changed) on the check (kind 0), cloud round (kind 1) and local round (kind 3) screens. On the
 * main screen (kind 2) it is the shelf-life unit: a new unit recomputes the date that was not
 * typed last.
 */
public final class DiffTypeListener implements RadioGroup.OnCheckedChangeListener {

    public static final String[] TYPES = {"all", "new", "missing", "changed"};

    public final Object owner;
    public final byte kind;

    public DiffTypeListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The type of the checked button by its place in the group; "all" when none or an unknown one is checked. */
    public static String typeOf(RadioGroup group, int checkedId) {
        int index = checkedId == -1 ? -1 : group.indexOfChild(group.findViewById(checkedId));
        return index >= 0 && index < TYPES.length ? TYPES[index] : "all";
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0: {
                CheckBatchDiffActivity activity = (CheckBatchDiffActivity) owner;
                activity.filterType = typeOf(group, checkedId);
                activity.applyFilters();
                return;
            }
            case 1: {
                CloudProductBatchRoundDiffActivity activity = (CloudProductBatchRoundDiffActivity) owner;
                activity.diffType = typeOf(group, checkedId);
                activity.reload();
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) owner;
                String shelfText = activity.shelfLifeInput.getText().toString().trim();
                if (shelfText.isEmpty()) {
                    return;
                }
                if (activity.activeDateField == 2) {
                    activity.calculateProductionDate(checkedId, shelfText);
                } else {
                    activity.calculateExpirationDate(checkedId, shelfText);
                }
                return;
            }
            default: {
                ProductBatchRoundDiffActivity activity = (ProductBatchRoundDiffActivity) owner;
                activity.scopeFilter = typeOf(group, checkedId);
                activity.applyFilter();
            }
        }
    }
}
