/*
 * Starts a fresh LoadTask for the activity and database after every change to the search text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.SearchActivity;

/** Searches again each time the search text changes. */
public final class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;
    public final AppDatabase database;

    public SearchTextWatcher(SearchActivity activity, AppDatabase database) {
        this.activity = activity;
        this.database = database;
    }

    /**
     * Only the after-change callback acts; the other two are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The text is trimmed first, so "  tea " searches for "tea" and blank input searches for
        // an empty string.
        new LoadTask(activity, database).execute(new String[]{s.toString().trim()});
    }
}
