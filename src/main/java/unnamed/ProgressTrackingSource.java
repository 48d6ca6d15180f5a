package unnamed;

import cn.ixmetec.hxhapp.MainActivity;

public final
class ProgressTrackingSource extends ForwardingSource {
    public final ProgressState progress;
    public long bytesRead = 0L;

    public ProgressTrackingSource(ProgressState progressState, TextReadableChannel tVar) {
        super(tVar);
        this.progress = progressState;
    }

    @Override
    public final long read(long j6, BufferSink bufferSink) {
        long j11 = super.read(8192L, bufferSink);
        long total = bytesRead += j11 != -1 ? j11 : 0L;
        ProgressState progressState = progress;
        CountdownCallback countdownCallback = progressState.callback;
        long jI = progressState.body.contentLength();
        int percent = (int) ((countdownCallback.bytesDone += total) * 100L / jI);
        MainActivity mainActivity = (MainActivity) countdownCallback.activity;
        mainActivity.progressDialog.setProgress(percent);
        return j11;
    }
}
