/*
 * One TextWatcher class serves many screens: the byte given at construction picks the behavior and
 * the cast applied to the untyped target. The work happens in afterTextChanged and onTextChanged,
 * and beforeTextChanged does nothing for any code. Several branches debounce: the host keeps one
 * pending runnable, each edit removes it from the host's Handler and posts a fresh one, so only
 * the last edit within the delay runs. Other branches set chip check states, a clear icon or a
 * preference, or call a filter method directly. A target of the wrong type fails with
 * ClassCastException in the first branch that casts it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;


import cn.ixmetec.hxhapp.BatchOperationActivity;
import cn.ixmetec.hxhapp.CloudProductBatchRoundDiffActivity;
import cn.ixmetec.hxhapp.EditProductActivity;
import cn.ixmetec.hxhapp.ProductBatchRoundDiffActivity;
import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;
import cn.ixmetec.hxhcheck.CheckBatchDiffActivity;

// Text watcher shared by several screens; size selects which target it serves.
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Its required type depends on size, for example a ProductRecordFragment for codes with no
     * case, SharedPreferences for 10 and an EditText for 2.
     */
    public final Object target;
    /**
     * Codes 0 to 13 have explicit cases; any other value takes the default branch of each switch.
     */
    public final byte size;

    public MultiTextWatcher(Object object, byte by) {
        this.size = by;
        this.target = object;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        byte by = this.size;
        int n = 0;
        Object object = this.target;
        // Codes 0, 1, 3, 7, 8, 9, 11 and 12 do nothing after a change, and any code outside 0 to
        // 13 takes the 180 ms debounce below.
        switch (by) {
            default: {
                // Debounce: drop the pending action and schedule a new one.
                ProductRecordFragment host = (ProductRecordFragment) object;
                Handler handler = host.handler;
                DebounceRunnable pending = host.pendingFilter;
                // The field is null on the first edit, so there is nothing to remove.
                if (pending != null) {
                    handler.removeCallbacks(pending);
                }
                DebounceRunnable action = new DebounceRunnable(host);
                // The field is set before posting, so the next keystroke can find and cancel this
                // runnable; typing faster than 180 ms apart runs the action once, after the last
                // key.
                host.pendingFilter = action;
                handler.postDelayed(action, 180L);
                return;
            }
            case 9: {
                return;
            }
            case 8: {
                return;
            }
            case 7: {
                return;
            }
            case 6: {
                ExpenseEntryFragment fragment = (ExpenseEntryFragment) object;
                Handler handler = fragment.mainHandler;
                // Edits made while the fragment is rewriting the text itself are ignored, so they
                // schedule nothing.
                if (!fragment.updatingText) {
                    String string2 = editable.toString().trim();
                    int n2 = string2.length();
                    // Only trimmed input of 3 to 5 characters schedules work; "ab" or "abcdef"
                    // instead cancels any pending runnable and clears results.
                    if (n2 >= 3 && n2 <= 5) {
                        OpenFileRunnable pending = fragment.pendingRunnable;
                        if (pending != null) {
                            handler.removeCallbacks(pending);
                        }
                        // The runnable holds the trimmed text as it is now, together with code 26.
                        OpenFileRunnable runnable = new OpenFileRunnable(fragment, string2, (byte) 26);
                        fragment.pendingRunnable = runnable;
                        // A qualifying edit within 300 ms replaces this runnable before it runs.
                        handler.postDelayed(runnable, 300L);
                        return;
                    }
                    OpenFileRunnable pending = fragment.pendingRunnable;
                    if (pending != null) {
                        handler.removeCallbacks(pending);
                        // With the field cleared, a later edit finds nothing left to cancel.
                        fragment.pendingRunnable = null;
                    }
                    // Results are cleared even when no runnable was pending.
                    fragment.clearResults();
                    return;
                }
                return;
            }
            case 5: {
                PersonalNotificationSettingsActivity activity = (PersonalNotificationSettingsActivity) object;
                CharSequence charSequence = editable.toString().trim();
                // Checks the chip whose option equals the trimmed text and unchecks the other
                // four; if no option matches, all five end up unchecked. Both arrays need at least
                // five entries.
                while (n < 5) {
                    activity.intervalChips[n].setChecked((boolean) PersonalNotificationSettingsActivity.INTERVAL_DAYS[n].equals(charSequence));
                    ++n;
                }
                return;
            }
            case 4: {
                EditProductActivity activity = (EditProductActivity) object;
                String startDate = activity.startDateInput.getText().toString();
                // The expiry date is recomputed only when the start date and the unit are both
                // filled in; if either is empty, the date stays as it was.
                if (!startDate.isEmpty() && !activity.unitDropdown.getText().toString().isEmpty()) {
                    activity.computeExpiryDate();
                }
                return;
            }
            case 3: {
                return;
            }
            case 2: {
                EditText editText = (EditText) object;
                // Shows the platform clear icon at the end edge while the field has text, and
                // resource 0 removes it when the field is empty.
                int n3 = editText.getText() != null && editText.getText().length() > 0
                        ? android.R.drawable.ic_menu_close_clear_cancel : 0;
                editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, n3, 0);
                return;
            }
            case 1: {
                return;
            }
            case 0: {
                return;
            }
            case 13: {
                TeamNotificationSettingsActivity activity = (TeamNotificationSettingsActivity) object;
                CharSequence charSequence = editable.toString().trim();
                while (n < 5) {
                    // Same rule as the personal settings chips: only the matching one of five
                    // expiry-day chips stays checked.
                    activity.expiryDayChips[n].setChecked((boolean) TeamNotificationSettingsActivity.expiryDayOptions[n].equals(charSequence));
                    ++n;
                }
                return;
            }
            case 12: {
                return;
            }
            case 11: {
                return;
            }
            case 10: {
                // Every change stores the full, untrimmed text; apply writes in the background
                // instead of blocking the UI thread.
                SharedPreferences.Editor editor = ((SharedPreferences) object).edit();
                editor.putString("selected_area", editable.toString());
                editor.apply();
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // Every code returns at once, so nothing is recorded before a change.
        switch (this.size) {
            default: {
                return;
            }
            case 9: {
                return;
            }
            case 8: {
                return;
            }
            case 7: {
                return;
            }
            case 6: {
                return;
            }
            case 5: {
                return;
            }
            case 4: {
                return;
            }
            case 3: {
                return;
            }
            case 2: {
                return;
            }
            case 1: {
                return;
            }
            case 0: {
                return;
            }
            case 13: {
                return;
            }
            case 12: {
                return;
            }
            case 11: {
                return;
            }
            case 10: {
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        byte by = this.size;
        Object object = this.target;
        // Codes 2, 4, 5, 6, 10 and 13, and any code outside the cases, do nothing here.
        switch (by) {
            default: {
                return;
            }
            case 12: {
                com.google.android.material.search.SearchView searchView = (com.google.android.material.search.SearchView) object;
                try {
                    ((View) FieldUtils.readField(searchView, "clearButton", true)).setVisibility(charSequence.length() > 0 ? 0 : 8);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
            case 11: {
                SearchView searchView = (SearchView) object;
                CharSequence text = searchView.getQuery();
                boolean bl = TextUtils.isEmpty(text);
                try {
                    // The query is written to the private field first, then the private update
                    // methods run; updateSubmitButton gets true when there is text and
                    // updateVoiceButton gets true when there is none.
                    FieldUtils.writeField(searchView, "mUserQuery", text, true);
                    MethodUtils.invokeMethod(searchView, true, "updateSubmitButton", !bl);
                    MethodUtils.invokeMethod(searchView, true, "updateVoiceButton", bl);
                    MethodUtils.invokeMethod(searchView, true, "updateCloseButton");
                    MethodUtils.invokeMethod(searchView, true, "updateSubmitArea");
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                charSequence.toString();
                return;
            }
            case 10: {
                return;
            }
            case 9: {
                ProductsFragment fragment = (ProductsFragment) object;
                Handler handler = fragment.mainHandler;
                // The same replace-and-repost debounce with a 300 ms delay, except that the task
                // gets this watcher and code 9 rather than the fragment.
                DeferredTask2 pending = fragment.pendingRunnable;
                if (pending != null) {
                    handler.removeCallbacks(pending);
                }
                DeferredTask2 task = new DeferredTask2(this, (byte) 9);
                fragment.pendingRunnable = task;
                handler.postDelayed(task, 300L);
                return;
            }
            // Codes 8, 7, 3, 1 and 0 act on every keystroke with no delay.
            case 8: {
                ((ProductBatchRoundDiffActivity) object).applyFilter();
                return;
            }
            case 7: {
                ((SumUpdater) object).run();
                return;
            }
            case 6: {
                return;
            }
            case 5: {
                return;
            }
            case 4: {
                return;
            }
            case 3: {
                ((CloudProductBatchRoundDiffActivity) object).reload();
                return;
            }
            case 2: {
                return;
            }
            case 1: {
                ((CheckBatchDiffActivity) object).applyFilters();
                return;
            }
            case 0: {
                ((BatchOperationActivity) object).filterProducts();
                return;
            }
        }
    }
}
