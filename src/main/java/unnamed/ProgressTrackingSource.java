/*
 * An Okio source wrapper that counts the bytes read and pushes the download percentage to the main
 * activity's progress dialog.
 */
package unnamed;

import cn.ixmetec.hxhapp.MainActivity;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final
class ProgressTrackingSource extends ForwardingSource {
    public final ProgressState progress;
    public long bytesRead = 0L;

    public ProgressTrackingSource(ProgressState progressState, Source tVar) {
        super(tVar);
        this.progress = progressState;
    }

    @Override
    public final long read(Buffer bufferSink, long j6) throws IOException {
        // Each call asks the delegate for at most 8192 bytes, and end of stream (-1) adds nothing
        // to bytesRead.
        long j11 = super.read(bufferSink, 8192L);
        long total = bytesRead += j11 != -1 ? j11 : 0L;
        ProgressState progressState = progress;
        CountdownCallback countdownCallback = progressState.callback;
        long jI = progressState.body.contentLength();
        // A percent is computed only when the length is known and positive. For example, 4096 of
        // 16384 bytes gives 25, which is also stored as bytesDone.
        if (jI > 0) {
            int percent = (int) ((countdownCallback.bytesDone = total) * 100L / jI);
            MainActivity mainActivity = (MainActivity) countdownCallback.activity;
            mainActivity.progressDialog.setProgress(percent);
        }
        return j11;
    }
}
