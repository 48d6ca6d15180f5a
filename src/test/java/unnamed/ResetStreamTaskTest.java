/*
 * Drives ResetStreamTask against a ConnectionState whose FrameWriter writes into a byte buffer.
 * The state starts with two stream ids marked pending and a push observer that cancels. Each
 * produce call removes its stream id from pendingStreams. The first call writes a reset frame for
 * stream 3, and the second adds no bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.internal.http2.PushObserver;

import org.junit.Test;

public class ResetStreamTaskTest {

    @Test
    public void aRefusedPushIsResetWithCancelAndForgotten() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ConnectionState conn = new ConnectionState("conn", executor, new FrameWriter(out), PushObserver.CANCEL);
        conn.pendingStreams.add(3);
        conn.pendingStreams.add(5);

        new ResetStreamTask(conn, 3, null, (byte) 0).produce();
        // RST_STREAM: length 4, type 3, no flags, stream 3, error code CANCEL (8).
        assertArrayEquals(new byte[] {0, 0, 4, 3, 0, 0, 0, 0, 3, 0, 0, 0, 8}, out.toByteArray());

        new ResetStreamTask(conn, 5, null, (byte) 1).produce();
        // The size is still 13 bytes, so the task for stream 5, built with 1 as its last argument,
        // wrote no frame.
        assertEquals(13, out.size());
        assertTrue(conn.pendingStreams.isEmpty());
        // Stops the single scheduler thread so it does not outlive the test.
        executor.shutdownNow();
    }
}
