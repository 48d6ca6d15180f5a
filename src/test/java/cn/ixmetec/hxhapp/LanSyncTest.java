package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlertDialog2;
import unnamed.InventoryItem;
import unnamed.LanSyncTask;
import unnamed.SyncClientTask;

/** Two LAN sync screens, one serving and one joining with the pairing code, swap their batches over a loopback socket. */
@RunWith(RobolectricTestRunner.class)
public class LanSyncTest {

    @Test
    public void joinerWithPairingCodeSyncsWithHost() throws Exception {
        LanSyncActivity host = Robolectric.buildActivity(LanSyncActivity.class).setup().get();
        LanSyncActivity joiner = Robolectric.buildActivity(LanSyncActivity.class).setup().get();
        InventoryItem batch = new InventoryItem("6901234567892", "Milk", "2026-01-01", 30, "day", "2026-01-31", "yes", 4, "A1", "dairy");
        CompletableFuture.runAsync(() -> AppDatabase.getInstance(host).productDao().insertEntity(batch)).get();

        host.pairingCode = "482913";
        new LanSyncTask(host, (byte) 2).run();
        for (int i = 0; i < 600 && !host.serving.get(); i++) {
            Thread.sleep(50);
        }
        NsdServiceInfo service = new NsdServiceInfo();
        service.setPort(host.port);
        SyncClientTask join = new SyncClientTask(joiner, "host", InetAddress.getLoopbackAddress(), service, "482913");
        CompletableFuture<Boolean> joined = CompletableFuture.supplyAsync(() -> join.doInBackground());

        BatchListEditTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog2);
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BatchListEditTest.idleUntil(joined::isDone);
        assertTrue(join.statusMessage, joined.get(1, TimeUnit.SECONDS));
        BatchListEditTest.idleUntil(() -> "同步完成！".equals(host.statusText.getText().toString()));
        assertEquals("同步完成！", host.statusText.getText().toString());

        List<InventoryItem> all = CompletableFuture.supplyAsync(() -> (List<InventoryItem>) AppDatabase.getInstance(host).productDao().getAllEntities()).get();
        assertEquals(1, all.size());
        assertEquals(4, all.get(0).getQuantity());
        host.stopServer();
    }
}
