/*
 * Tests that VersionManager keeps a version count per objectId and writes it onto each
 * InventoryItem together with a last-modified time. The counts are persisted, so a new manager
 * continues from them. An item without an objectId stays at version 0, and nothing is written to
 * the version_manager preferences.
 */
package cn.ixmetec.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.InventoryItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionManagerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        VersionManager.instance = null;
    }

    private static InventoryItem item(String objectId) {
        InventoryItem item = new InventoryItem();
        item.setObjectId(objectId);
        return item;
    }

    @Test
    public void versionsCountUpPerObjectAndSurviveARestart() {
        VersionManager manager = VersionManager.getInstance(context);
        InventoryItem a = item("a");
        // Two increments on a give 2 and one on b gives 1, so counts are kept per objectId.
        manager.incrementVersion(a);
        manager.incrementVersion(a);
        InventoryItem b = item("b");
        manager.incrementVersion(b);
        assertEquals(2L, a.getVersion());
        assertEquals(1L, b.getVersion());
        assertNotNull(a.getLastModified());

        // A new manager on the same context picks up the stored count, so a fresh item with id a
        // continues at 3 rather than 1.
        VersionManager.instance = null;
        InventoryItem again = item("a");
        VersionManager.getInstance(context).incrementVersion(again);
        assertEquals(3L, again.getVersion());
    }

    @Test
    public void itemWithoutObjectIdIsNotVersioned() {
        VersionManager manager = VersionManager.getInstance(context);
        InventoryItem loose = item(null);
        manager.incrementVersion(loose);
        assertEquals(0L, loose.getVersion());
        // The version_map key stays absent, showing a null id is turned away before anything is
        // stored.
        assertFalse(context.getSharedPreferences("version_manager", Context.MODE_PRIVATE).contains("version_map"));
    }
}
