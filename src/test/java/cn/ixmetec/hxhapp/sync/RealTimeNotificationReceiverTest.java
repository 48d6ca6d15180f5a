/*
 * Drives RealTimeNotificationReceiver with three intents and checks what it does. A team-member
 * notice on the real-time action shows a toast with an emoji prefix. Each notice on that action is
 * rebroadcast as a package-limited data-refresh intent carrying its type. An intent with another
 * action produces no toast and no broadcast.
 */
package cn.ixmetec.hxhapp.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealTimeNotificationReceiverTest {

    /**
     * Builds an intent carrying the notificationType and message extras the receiver reads.
     */
    static Intent notice(String action, String type, String message) {
        return new Intent(action).putExtra("notificationType", type).putExtra("message", message);
    }

    @Test
    public void teamNoticesShowAToastAndEveryNoticeAsksTheAppToRefresh() {
        Application app = RuntimeEnvironment.getApplication();
        RealTimeNotificationReceiver receiver = new RealTimeNotificationReceiver();
        String action = "cn.ixmetec.hxhapp.ACTION_REAL_TIME_NOTIFICATION";
        receiver.onReceive(app, notice(action, "TEAM_MEMBER_CHANGED", "Li joined"));
        receiver.onReceive(app, notice(action, "PRODUCT_UPDATED", "Milk"));
        receiver.onReceive(app, notice("other", "IMPORTANT_ANNOUNCEMENT", "Closed"));
        // Idling the main looper runs anything the receiver posted before the toast and broadcast
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("👥 Li joined", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("cn.ixmetec.hxhapp.ACTION_DATA_REFRESHED", sent.get(1).getAction());
        // setPackage on the refresh broadcast limits delivery to this app's own components.
        assertEquals(app.getPackageName(), sent.get(1).getPackage());
        assertEquals("PRODUCT_UPDATED", sent.get(1).getStringExtra("notificationType"));
    }
}
