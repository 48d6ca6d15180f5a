/*
 * Click handler for one tab inside a GridLayout of tabs. Each click first resets every child to
 * the normal background and text color and then styles the clicked tab, so only one tab looks
 * selected. The chosen value goes into index 0 of an int array that the listeners share. Kinds 0
 * and 1 belong to MainActivity date tabs and differ only in the selected drawable, left or right,
 * and after storing the value they update the date text. Kind 2 runs a TaskRunner2 first, applies
 * the colors it was given and then calls a follow-up Runnable.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.R;

import java.util.Locale;
import java.util.regex.Pattern;

public final class TabClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object owner;
    /**
     * A one-element array passed in by the caller; each click writes the new choice at index 0, so
     * anything else holding the same array sees it.
     */
    public final int[] selection;
    public final int selectedValue;
    public final Object target;
    public final int primaryValue;
    public final int secondaryValue;
    public final TextView tab;
    public final GridLayout grid;
    public final int normalTextColor;

    /**
     * selectedValue is the value stored on click, dateView is kept in target, and primaryValue and
     * secondaryValue are passed on to showSelectedDate.
     */
    public TabClickListener(MainActivity mainActivity, GridLayout gridLayout, int normalTextColor, TextView tab, int[] selection, int selectedValue, TextView dateView, int primaryValue, int secondaryValue, byte kind) {
        this.kind = kind;
        Locale locale = Locale.CHINA;
        this.owner = mainActivity;
        this.grid = gridLayout;
        this.normalTextColor = normalTextColor;
        this.tab = tab;
        this.selection = selection;
        this.selectedValue = selectedValue;
        this.target = dateView;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    // Here selectedValue holds the tab background, primaryValue its text color and secondaryValue the value stored on selection
    public TabClickListener(TaskRunner2 taskRunner2, GridLayout gridLayout, int normalTextColor, TextView tab, int backgroundResource, int textColor, int[] selection, int value, Runnable runnable) {
        this.kind = (byte) 2;
        this.owner = taskRunner2;
        this.grid = gridLayout;
        this.normalTextColor = normalTextColor;
        this.tab = tab;
        this.selectedValue = backgroundResource;
        this.primaryValue = textColor;
        this.selection = selection;
        this.secondaryValue = value;
        this.target = runnable;
    }

    @Override
    public final void onClick(View view) {
        TextView dateView;
        int index;
        byte currentKind = this.kind;
        Object targetObject = this.target;
        int secondary = this.secondaryValue;
        int[] selected = this.selection;
        int primary = this.primaryValue;
        int value = this.selectedValue;
        TextView tabView = this.tab;
        int textColor = this.normalTextColor;
        GridLayout gridLayout = this.grid;
        Object ownerObject = this.owner;
        switch (currentKind) {
            case (byte) 0:
                MainActivity mainActivity = (MainActivity) ownerObject;
                dateView = (TextView) targetObject;
                Locale locale = Locale.CHINA;
                Pattern pattern = MainActivity.quantityPattern;
                // Tips are hidden before the tab styling changes.
                mainActivity.hideTips();
                index = 0;
                while (index < gridLayout.getChildCount()) {
                    View childAt = gridLayout.getChildAt(index);
                    childAt.setBackgroundResource(R.drawable.bg_date_tab_normal);
                    // Children that are not TextViews only get their background reset.
                    if (childAt instanceof TextView) {
                        ((TextView) childAt).setTextColor(textColor);
                    }
                    index++;
                }
                tabView.setBackgroundResource(R.drawable.bg_date_tab_selected_left);
                tabView.setTextColor(mainActivity.getColor(R.color.bg_white_bg));
                // The value is stored before the date text is redrawn, because showSelectedDate
                // reads it back from selected[0].
                selected[0] = value;
                mainActivity.selectDateField(3);
                MainActivity.showSelectedDate(dateView, primary, secondary, selected[0]);
                return;
            case (byte) 1:
                MainActivity mainActivity2 = (MainActivity) ownerObject;
                dateView = (TextView) targetObject;
                Locale locale2 = Locale.CHINA;
                Pattern pattern2 = MainActivity.quantityPattern;
                mainActivity2.hideTips();
                index = 0;
                while (index < gridLayout.getChildCount()) {
                    View childAt2 = gridLayout.getChildAt(index);
                    childAt2.setBackgroundResource(R.drawable.bg_date_tab_normal);
                    if (childAt2 instanceof TextView) {
                        ((TextView) childAt2).setTextColor(textColor);
                    }
                    index++;
                }
                // Same steps as kind 0 except for the right-hand selected drawable.
                tabView.setBackgroundResource(R.drawable.bg_date_tab_selected_right);
                tabView.setTextColor(mainActivity2.getColor(R.color.bg_white_bg));
                selected[0] = value;
                mainActivity2.selectDateField(3);
                MainActivity.showSelectedDate(dateView, primary, secondary, selected[0]);
                return;
            default:
                TaskRunner2 taskRunner2 = (TaskRunner2) ownerObject;
                Runnable runnable = (Runnable) targetObject;
                // TaskRunner2 runs before any styling, ahead of the reset loop and the callback.
                taskRunner2.run();
                for (index = 0; index < gridLayout.getChildCount(); index++) {
                    View childAt3 = gridLayout.getChildAt(index);
                    childAt3.setBackgroundResource(R.drawable.bg_date_tab_normal);
                    if (childAt3 instanceof TextView) {
                        ((TextView) childAt3).setTextColor(textColor);
                    }
                }
                tabView.setBackgroundResource(value);
                tabView.setTextColor(primary);
                // Unlike kinds 0 and 1, the stored value here is secondaryValue.
                selected[0] = secondary;
                // The callback runs last, so it sees the new selection and the restyled tabs.
                runnable.run();
                return;
        }
    }
}
