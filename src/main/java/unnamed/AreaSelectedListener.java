/*
 * Saves the area picked in a main-screen selector. The selected position indexes the area list,
 * and the string form of that area is written under selected_area in the preferences held by the
 * settings object, with an asynchronous apply.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import cn.ixmetec.hxhapp.MainActivity;

import java.util.ArrayList;

/** Remembers the storage area picked on the main screen, so the next start selects it again. */
public final class AreaSelectedListener implements AdapterView.OnItemSelectedListener {

    public final MainActivity activity;
    public final ArrayList areas;
    public final LegacyLoadCallback settings;

    public AreaSelectedListener(MainActivity activity, ArrayList areas, LegacyLoadCallback settings) {
        this.activity = activity;
        this.areas = areas;
        this.settings = settings;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the list are ignored instead of throwing. This covers, for example, an
        // index left over after the list shrank.
        if (position < 0 || position >= areas.size()) {
            return;
        }
        ((SharedPreferences) settings.prefs).edit().putString("selected_area", String.valueOf(areas.get(position))).apply();
    }

    /**
     * Clearing the selection leaves the stored area unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
