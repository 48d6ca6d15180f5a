/*
 * Reacts to a text-recognition task run on one camera frame for SmartBarcodeScannerActivity.
 * Completion closes the frame, and failure also shows a scan hint. On success it gathers trimmed
 * non-blank lines, stores them as pending results and extracts a date from them. It then passes
 * the frame to analyzeFrame again, reports the date on the UI thread, or closes the frame and
 * shows the hint.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ScanResultCallback implements OnCompleteListener, OnSuccessListener, OnFailureListener {
    public final SmartBarcodeScannerActivity activity;
    public final FrameProxy request;

    public ScanResultCallback(SmartBarcodeScannerActivity activity2, FrameProxy frame) {
        activity = activity2;
        request = frame;
    }

    @Override
    public void onComplete(Task task) {
        int i = SmartBarcodeScannerActivity.NO_FLAGS;
        activity.closeFrame(request);
    }

    @Override
    public void onFailure(Exception exception) {
        int i = SmartBarcodeScannerActivity.NO_FLAGS;
        activity.closeFrame(request);
        activity.showScanHint();
    }

    @Override
    public void onSuccess(Object obj) {
        SmartBarcodeScannerActivity activity2 = this.activity;
        FrameProxy bitmap = this.request;
        RecognizedText recognizedText = (RecognizedText) obj;
        int i = SmartBarcodeScannerActivity.NO_FLAGS;
        ArrayList arrayList = new ArrayList();
        if (recognizedText != null) {
            // Blocks are read through an unmodifiable view, and each block's line list is fetched
            // while holding that block's lock.
            Iterator it = Collections.unmodifiableList(recognizedText.blocks).iterator();
            while (it.hasNext()) {
                TextBlock block = (TextBlock) it.next();
                List lines;
                synchronized (block) {
                    lines = block.lines;
                }
                for (TextLine line : (List<TextLine>) lines) {
                    String str = (String) line.text;
                    // Null line text becomes empty so the blank check skips it.
                    if (str == null) {
                        str = "";
                    }
                    if (!str.trim().isEmpty()) {
                        arrayList.add(str.trim());
                    }
                }
            }
        }
        activity2.pendingResults = arrayList;
        DateResult dateResult = DateExtractor.extractDateResult(arrayList);
        boolean hasDate = false;
        if (dateResult != null) {
            // A result counts as found only if its date or its detail is non-null.
            if (!(dateResult.date == null && dateResult.detail == null)) {
                hasDate = true;
            }
        }
        if (!hasDate) {
            activity2.lastScanResult = null;
        } else {
            activity2.lastScanResult = dateResult;
        }
        // A found date with frameProcessed still false goes back to analyzeFrame when the decoder
        // exists, has both source and target, and is not stopped. In that case the frame is not
        // closed here.
        if (hasDate && !activity2.frameProcessed) {
            OcrDecoder state = activity2.decoder;
            if (!(state == null || state.source == null || state.target == null)) {
                if (!state.stopped) {
                    activity2.analyzeFrame(bitmap);
                    return;
                }
            }
        }
        if (hasDate) {
            activity2.closeFrame(bitmap);
            // The frame is already closed at this point. recordDetection decides whether an
            // ActionRunner of kind 12 is posted to the UI thread or the hint is shown.
            if (activity2.recordDetection(dateResult)) {
                activity2.runOnUiThread(new ActionRunner(activity2, dateResult, (byte) 12));
                return;
            }
            activity2.showScanHint();
            return;
        } else if (!activity2.frameProcessed) {
            OcrDecoder state2 = activity2.decoder;
            if (!(state2 == null || state2.source == null || state2.target == null)) {
                // Without a date, reanalysis also needs 600 ms of uptime since lastResetTime. For
                // example, a reset at 10000 ms with now at 10450 ms gives 450, so the frame is
                // closed and the hint shown.
                if (!state2.stopped && SystemClock.uptimeMillis() - activity2.lastResetTime >= 600L) {
                    activity2.analyzeFrame(bitmap);
                    return;
                }
            }
        }
        activity2.closeFrame(bitmap);
        activity2.showScanHint();
    }

}
