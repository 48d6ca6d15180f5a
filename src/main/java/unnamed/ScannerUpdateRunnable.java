/*
 * A Runnable whose opcode picks one update to apply to a SmartBarcodeScannerActivity. Depending on
 * the opcode, it clears the candidate and refocuses on the frame centre, resets the status when no
 * result has been found, sets a fixed status text, shows the most often counted result, or forces
 * a focus. Case 3 reads the shared result maps only while holding resultLock.
 */
package unnamed;

import android.graphics.RectF;

import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;

import java.util.Map;

public final class ScannerUpdateRunnable implements Runnable {

    public final byte opcode;
    public final SmartBarcodeScannerActivity activity;

    public ScannerUpdateRunnable(SmartBarcodeScannerActivity activity, byte opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte b = this.opcode;
        SmartBarcodeScannerActivity scanner = this.activity;
        switch (b) {
            case 0: {
                int noFlags = SmartBarcodeScannerActivity.NO_FLAGS;
                // The candidate is always cleared, but focusing happens only for a non-empty
                // frame, which avoids focusing on a zero-sized rect; false is passed here and true
                // in the default case.
                scanner.overlayView.setCandidateRect(null);
                RectF frameRect = scanner.overlayView.getFrameRect();
                if (!frameRect.isEmpty()) {
                    scanner.focusAt(frameRect.centerX(), frameRect.centerY(), false);
                }
                return;
            }
            case 1: {
                int noFlags = SmartBarcodeScannerActivity.NO_FLAGS;
                // This reset runs only while no result has been found: resumeAt goes back to 0 and
                // the status text is restored; after a result, this case does nothing.
                if (!scanner.resultFound) {
                    scanner.resumeAt.set(0L);
                    scanner.statusText.setText(scanner.getString(2131886173));
                    return;
                }
                return;
            }
            case 2: {
                int noFlags = SmartBarcodeScannerActivity.NO_FLAGS;
                scanner.statusText.setText(scanner.getString(2131887947));
                return;
            }
            case 3: {
                int noFlags = SmartBarcodeScannerActivity.NO_FLAGS;
                if (!scanner.resultFound) {
                    // Starting at 0 means only keys with a positive count can win, and the strict
                    // comparison keeps the first key met on a tie. For example, counts A=2, B=3,
                    // C=3, iterated in that order, pick B.
                    int noFlags1 = 0;
                    String nameKey = null;
                    DateResult result = null;
                    // Pick the key that was seen most often
                    synchronized (scanner.resultLock) {
                        for (Map.Entry<String, Integer> entry : scanner.resultCounts.entrySet()) {
                            if (entry.getValue() > noFlags1) {
                                noFlags1 = entry.getValue();
                                nameKey = entry.getKey();
                            }
                        }
                        if (nameKey != null) {
                            result = scanner.resultByKey.get(nameKey);
                        }
                    }
                    // When there is no winning key, or the winning key has no stored result, the
                    // code falls back to the same reset as case 1.
                    if (result != null) {
                        scanner.showResult(result);
                    } else if (!scanner.resultFound) {
                        scanner.resumeAt.set(0L);
                        scanner.statusText.setText(scanner.getString(2131886173));
                    }
                    return;
                }
                return;
            }
            case 4: {
                int noFlags = SmartBarcodeScannerActivity.NO_FLAGS;
                scanner.statusText.setText(scanner.getString(2131886175));
                return;
            }
            // Opcode 5 and above always focus on the frame centre, with true passed this time, and
            // then set the status text.
            default: {
                int noFlags = SmartBarcodeScannerActivity.NO_FLAGS;
                RectF frameRect = scanner.overlayView.getFrameRect();
                scanner.focusAt(frameRect.centerX(), frameRect.centerY(), true);
                scanner.statusText.setText(scanner.getString(2131887847));
                return;
            }
        }
    }
}
