/*
 * One object serves three callback roles, and the meaning of target, first and second depends on
 * which interface method is called. As an insets listener it adds base margins to the system
 * insets. As an IO supplier it opens a byte-array stream over a slice. As a success listener it
 * picks the best barcode among detected candidates and hands it to a scanner activity, with first
 * and second taken as the analysed image's width and height. Each scan branch posts its UI work
 * through runOnUiThread and uses an AtomicBoolean on the activity so that a result is delivered at
 * most once.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import cn.ixmetec.hxhapp.SmartQRCodeScannerActivity;
import cn.ixmetec.hxhcheck.SmartBarcodeScannerActivity;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UnsynchronizedByteArrayInputStream;

// 多用途回调：窗口边距、字节数组供给和扫描结果处理
public final class ScanResultHandler implements OnApplyWindowInsetsListener, SuccessListener, OnSuccessListener, IOSupplier {

    /**
     * Selects the onSuccess branch: 1 and 2 for the two barcode activities, and any other value
     * for the QR activity. The insets and get methods ignore it.
     */
    public final byte kind;
    /**
     * Cast differently for each role: layout params, byte array or scanner activity. A mismatch
     * fails with ClassCastException at the cast.
     */
    public final Object target;
    /**
     * Left base margin, stream offset or source image width, depending on the role.
     */
    public final int first;
    /**
     * Right base margin, stream length or source image height, depending on the role.
     */
    public final int second;

    public ScanResultHandler(Object target, int first, int second, byte kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Margins are recomputed from the stored base values on every pass, so repeated insets
        // passes do not add up. For example, a base of 16 with a left inset of 48 gives 64. The
        // insets are returned unconsumed.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.target;
        Insets insets = windowInsets.getInsets(647);
        marginLayoutParams.leftMargin = this.first + insets.left;
        marginLayoutParams.rightMargin = this.second + insets.right;
        return windowInsets;
    }

    @Override
    public Object get() throws java.io.IOException {
        byte[] bytes = (byte[]) this.target;
        // The stream covers second bytes starting at index first of the array. An IOException from
        // the builder reaches the caller.
        return UnsynchronizedByteArrayInputStream.builder().setByteArray(bytes).setOffset(this.first).setLength(this.second).get();
    }

    @Override
    public void onSuccess(Object result) {
        byte kind = this.kind;
        int imageHeight = this.second;
        int imageWidth = this.first;
        Object target = this.target;
        // result is cast to a list of ScanResult2 candidates. Each branch maps, filters and scores
        // them, then posts a UI task for either no result or the best candidate.
        switch (kind) {
            case 1: {
                SmartBarcodeScannerActivity smartBarcodeScannerActivity = (SmartBarcodeScannerActivity) target;
                List<ScanResult2> candidates = (List<ScanResult2>) result;
                int defaultFlag = SmartBarcodeScannerActivity.DEFAULT_FLAG;
                AtomicBoolean legacyFallback = smartBarcodeScannerActivity.legacyFallback;
                // Once a result has been delivered the flag is true and the whole frame is
                // skipped, including the no-result task.
                if (!legacyFallback.get()) {
                    RectF frameRect;
                    TextRegion textRegion;
                    // A null or empty list, or an empty overlay frame, leaves no candidate, so the
                    // no-result task is posted.
                    if (candidates != null && !candidates.isEmpty()
                            && !(frameRect = smartBarcodeScannerActivity.overlayView.getFrameRect()).isEmpty()) {
                        textRegion = null;
                        for (ScanResult2 next : candidates) {
                            Rect rect = next.bounds;
                            DetectedBarcode barcode = next.barcode;
                            RectF mapped;
                            // 将图像坐标映射到预览视图坐标
                            if (rect != null && imageWidth > 0 && imageHeight > 0
                                    && smartBarcodeScannerActivity.previewView.getWidth() > 0
                                    && smartBarcodeScannerActivity.previewView.getHeight() > 0) {
                                // The scale is the larger of the two ratios, so the image covers
                                // the whole preview and the overflow is cropped evenly on both
                                // sides. For example, a 1080x1920 preview and a 480x640 image give
                                // ratios 2.25 and 3.0, so the scale is 3.0. Then offsetX is (1080
                                // - 1440) / 2 = -180 and offsetY is 0, so an image left edge at
                                // 100 maps to 120.
                                float width = smartBarcodeScannerActivity.previewView.getWidth();
                                float height = smartBarcodeScannerActivity.previewView.getHeight();
                                float sourceWidth = imageWidth;
                                float sourceHeight = imageHeight;
                                float max = Math.max(width / sourceWidth, height / sourceHeight);
                                float offsetX = (width - sourceWidth * max) / 2.0f;
                                float offsetY = (height - sourceHeight * max) / 2.0f;
                                mapped = new RectF(rect.left * max + offsetX, rect.top * max + offsetY,
                                        rect.right * max + offsetX, rect.bottom * max + offsetY);
                                // Clipped to the preview bounds where it overlaps them.
                                mapped.intersect(0.0f, 0.0f, width, height);
                            } else {
                                // Missing bounds, or a zero-sized image or preview, leave the
                                // candidate unmapped, and it is skipped below.
                                mapped = null;
                            }
                            if (mapped != null && !mapped.isEmpty()) {
                                // Copied because intersect changes the rectangle in place. mapped
                                // must keep the full box for the ratio and the centre.
                                RectF rectF = new RectF(mapped);
                                float overlapArea;
                                if (rectF.intersect(frameRect)) {
                                    overlapArea = rectF.height() * rectF.width();
                                } else {
                                    overlapArea = 0.0f;
                                }
                                // Share of the candidate's area that lies inside the frame, with
                                // the denominator floored at 1. For example, a 100x100 box with
                                // 50x100 inside gives 0.5.
                                float overlapRatio = overlapArea / Math.max(1.0f, mapped.height() * mapped.width());
                                // A candidate is kept if at least a fifth of it is inside the
                                // frame or its centre lies within the frame.
                                if (!(overlapRatio < 0.2f) || frameRect.contains(mapped.centerX(), mapped.centerY())) {
                                    float centerX = mapped.centerX() - frameRect.centerX();
                                    float centerY = mapped.centerY() - frameRect.centerY();
                                    float sqrt = (float) Math.sqrt((centerY * centerY) + (centerX * centerX));
                                    // The score adds three parts. Closeness to the frame centre is
                                    // worth 0 to 2, reaching zero once the distance equals the
                                    // frame's longer side. Overlap is worth 0 to 4. Non-blank text
                                    // adds 100, so any readable code outranks every unreadable
                                    // one. For example, a centred code with overlap 0.5 and text
                                    // scores 2 + 2 + 100 = 104.
                                    float score = (1.0f - Math.min(1.0f,
                                            sqrt / Math.max(frameRect.width(), frameRect.height()))) * 2.0f
                                            + (overlapRatio * 4.0f
                                            + (barcode.getText() != null && !barcode.getText().trim().isEmpty() ? 100.0f : 0.0f));
                                    // The strict comparison keeps the earlier candidate when
                                    // scores tie.
                                    if (textRegion == null || score > textRegion.score) {
                                        textRegion = new TextRegion(barcode.getText(), next.getFormat(), mapped, score);
                                    }
                                }
                            }
                        }
                    } else {
                        textRegion = null;
                    }
                    if (textRegion != null) {
                        // Stamped whenever some candidate was chosen, whether or not its text is
                        // accepted later.
                        smartBarcodeScannerActivity.startTime = System.currentTimeMillis();
                    }
                    if (textRegion == null) {
                        smartBarcodeScannerActivity.runOnUiThread(new ScannerUiTask(smartBarcodeScannerActivity, (byte) 1));
                    } else {
                        // The chosen region is posted to the UI first, with kind 13. Its text is
                        // then sanitised and checked before it can be delivered.
                        final int format = textRegion.format;
                        smartBarcodeScannerActivity.runOnUiThread(new ActionRunner(smartBarcodeScannerActivity, textRegion, (byte) 13));
                        final String str = TextSanitizer.sanitize(textRegion.text);
                        boolean isMeaningful = false;
                        if (str != null && !str.trim().isEmpty()) {
                            // 这些格式只检查长度
                            if (format == 256 || format == 16 || format == 2048 || format == 4096) {
                                // For these four formats the text passes when it is non-empty and
                                // at most 1024 characters after a second sanitise. Other formats
                                // go through TextSanitizer.isMeaningful.
                                String sanitizedText = TextSanitizer.sanitize(str);
                                if (!sanitizedText.isEmpty() && sanitizedText.length() <= 1024) {
                                    isMeaningful = true;
                                }
                            } else {
                                isMeaningful = TextSanitizer.isMeaningful(str);
                            }
                        }
                        if (isMeaningful) {
                            // compareAndSet lets only the first accepted result through, even if
                            // several frames finish together. Later frames see true here or at the
                            // check at the top.
                            if (legacyFallback.compareAndSet(false, true)) {
                                smartBarcodeScannerActivity.runOnUiThread(new TaskRunnable3(smartBarcodeScannerActivity, str, format, (byte) 4));
                            }
                        } else {
                            str.getClass();
                        }
                    }
                }
                return;
            }
            case 2: {
                // Same selection as kind 1 but for the other activity type. It records no start
                // time and uses different UI task kinds.
                cn.ixmetec.hxhapp.SmartBarcodeScannerActivity barcodeActivity = (cn.ixmetec.hxhapp.SmartBarcodeScannerActivity) target;
                List<ScanResult2> candidates = (List<ScanResult2>) result;
                int defaultFlag = cn.ixmetec.hxhapp.SmartBarcodeScannerActivity.NO_FLAGS;
                AtomicBoolean resultDelivered = barcodeActivity.resultDelivered;
                if (!resultDelivered.get()) {
                    RectF frameRect;
                    TextRegion textRegion;
                    if (candidates != null && !candidates.isEmpty()
                            && !(frameRect = barcodeActivity.overlayView.getFrameRect()).isEmpty()) {
                        textRegion = null;
                        for (ScanResult2 next : candidates) {
                            Rect rect = next.bounds;
                            DetectedBarcode barcode = next.barcode;
                            RectF mapped;
                            // 将图像坐标映射到预览视图坐标
                            if (rect != null && imageWidth > 0 && imageHeight > 0
                                    && barcodeActivity.previewView.getWidth() > 0
                                    && barcodeActivity.previewView.getHeight() > 0) {
                                float width = barcodeActivity.previewView.getWidth();
                                float height = barcodeActivity.previewView.getHeight();
                                float sourceWidth = imageWidth;
                                float sourceHeight = imageHeight;
                                float max = Math.max(width / sourceWidth, height / sourceHeight);
                                float offsetX = (width - sourceWidth * max) / 2.0f;
                                float offsetY = (height - sourceHeight * max) / 2.0f;
                                mapped = new RectF(rect.left * max + offsetX, rect.top * max + offsetY,
                                        rect.right * max + offsetX, rect.bottom * max + offsetY);
                                mapped.intersect(0.0f, 0.0f, width, height);
                            } else {
                                mapped = null;
                            }
                            if (mapped != null && !mapped.isEmpty()) {
                                RectF rectF = new RectF(mapped);
                                float overlapArea;
                                if (rectF.intersect(frameRect)) {
                                    overlapArea = rectF.height() * rectF.width();
                                } else {
                                    overlapArea = 0.0f;
                                }
                                float overlapRatio = overlapArea / Math.max(1.0f, mapped.height() * mapped.width());
                                if (!(overlapRatio < 0.2f) || frameRect.contains(mapped.centerX(), mapped.centerY())) {
                                    float centerX = mapped.centerX() - frameRect.centerX();
                                    float centerY = mapped.centerY() - frameRect.centerY();
                                    float sqrt = (float) Math.sqrt((centerY * centerY) + (centerX * centerX));
                                    float score = (1.0f - Math.min(1.0f,
                                            sqrt / Math.max(frameRect.width(), frameRect.height()))) * 2.0f
                                            + (overlapRatio * 4.0f
                                            + (barcode.getText() != null && !barcode.getText().trim().isEmpty() ? 100.0f : 0.0f));
                                    if (textRegion == null || score > textRegion.score) {
                                        textRegion = new TextRegion(barcode.getText(), next.getFormat(), mapped, score);
                                    }
                                }
                            }
                        }
                    } else {
                        textRegion = null;
                    }
                    // With no candidate, NoResultTask is posted. Otherwise the region is shown
                    // with kind 11 and the text is validated as in kind 1.
                    if (textRegion == null) {
                        barcodeActivity.runOnUiThread(new NoResultTask(barcodeActivity, (byte) 0));
                    } else {
                        final int format = textRegion.format;
                        barcodeActivity.runOnUiThread(new ActionRunner(barcodeActivity, textRegion, (byte) 11));
                        final String str = TextSanitizer.sanitize(textRegion.text);
                        boolean isMeaningful = false;
                        if (str != null && !str.trim().isEmpty()) {
                            // 这些格式只检查长度
                            if (format == 256 || format == 16 || format == 2048 || format == 4096) {
                                String sanitizedText = TextSanitizer.sanitize(str);
                                if (!sanitizedText.isEmpty() && sanitizedText.length() <= 1024) {
                                    isMeaningful = true;
                                }
                            } else {
                                isMeaningful = TextSanitizer.isMeaningful(str);
                            }
                        }
                        if (isMeaningful) {
                            // The flag is set before the task runs, so a second qualifying frame
                            // cannot post another delivery.
                            if (resultDelivered.compareAndSet(false, true)) {
                                barcodeActivity.runOnUiThread(new TaskRunnable3(barcodeActivity, str, format, (byte) 5));
                            }
                        } else {
                            str.getClass();
                        }
                    }
                }
                return;
            }
            default: {
                // QR branch with the same mapping and filtering. It has no up-front check of
                // resultDelivered, so no-result and region updates are still posted after a
                // delivery.
                SmartQRCodeScannerActivity smartQRCodeScannerActivity = (SmartQRCodeScannerActivity) target;
                List<ScanResult2> candidates = (List<ScanResult2>) result;
                int resultNone = SmartQRCodeScannerActivity.RESULT_NONE;
                RectF frameRect2;
                QrResult scanResult;
                if (candidates != null && !candidates.isEmpty()
                        && !(frameRect2 = smartQRCodeScannerActivity.overlayView.getFrameRect()).isEmpty()) {
                    scanResult = null;
                    for (ScanResult2 next2 : candidates) {
                        Rect rect2 = next2.bounds;
                        DetectedBarcode barcode = next2.barcode;
                        RectF mapped;
                        // 将图像坐标映射到预览视图坐标
                        if (rect2 != null && imageWidth > 0 && imageHeight > 0
                                && smartQRCodeScannerActivity.previewView.getWidth() > 0
                                && smartQRCodeScannerActivity.previewView.getHeight() > 0) {
                            float width = smartQRCodeScannerActivity.previewView.getWidth();
                            float height = smartQRCodeScannerActivity.previewView.getHeight();
                            float sourceWidth = imageWidth;
                            float sourceHeight = imageHeight;
                            float max = Math.max(width / sourceWidth, height / sourceHeight);
                            float offsetX = (width - sourceWidth * max) / 2.0f;
                            float offsetY = (height - sourceHeight * max) / 2.0f;
                            mapped = new RectF(rect2.left * max + offsetX, rect2.top * max + offsetY,
                                    rect2.right * max + offsetX, rect2.bottom * max + offsetY);
                            mapped.intersect(0.0f, 0.0f, width, height);
                        } else {
                            mapped = null;
                        }
                        if (mapped != null && !mapped.isEmpty()) {
                            RectF rectF2 = new RectF(mapped);
                            float overlapArea;
                            if (rectF2.intersect(frameRect2)) {
                                overlapArea = rectF2.height() * rectF2.width();
                            } else {
                                overlapArea = 0.0f;
                            }
                            float overlapRatio = overlapArea / Math.max(1.0f, mapped.height() * mapped.width());
                            if (!(overlapRatio < 0.2f) || frameRect2.contains(mapped.centerX(), mapped.centerY())) {
                                // Text adds only 4 here instead of 100, so centring and overlap,
                                // worth up to 6, can outweigh it. For example, a centred, fully
                                // overlapping code without text scores 6. That beats a far
                                // off-centre code with text and overlap 0.25, which scores 0 + 1 +
                                // 4 = 5.
                                boolean hasText = barcode.getText() != null && !barcode.getText().trim().isEmpty();
                                float centerX2 = mapped.centerX() - frameRect2.centerX();
                                float centerY2 = mapped.centerY() - frameRect2.centerY();
                                float sqrt2 = (float) Math.sqrt((centerY2 * centerY2) + (centerX2 * centerX2));
                                float score2 = (1.0f - Math.min(1.0f,
                                        sqrt2 / Math.max(frameRect2.width(), frameRect2.height()))) * 2.0f
                                        + overlapRatio * 4.0f
                                        + (hasText ? 4.0f : 0.0f);
                                if (scanResult == null || score2 > scanResult.score) {
                                    scanResult = new QrResult(barcode.getText(), mapped, score2);
                                }
                            }
                        }
                    }
                } else {
                    scanResult = null;
                }
                if (scanResult == null) {
                    smartQRCodeScannerActivity.runOnUiThread(new QrNotFoundRunnable(smartQRCodeScannerActivity, (byte) 2));
                } else {
                    final String s = scanResult.text;
                    smartQRCodeScannerActivity.runOnUiThread(new ActionRunner(smartQRCodeScannerActivity, scanResult, (byte) 14));
                    // Only non-blank text is delivered, trimmed, and only by the first frame that
                    // flips resultDelivered.
                    if (s != null && !s.trim().isEmpty()) {
                        final String raw = s.trim();
                        if (smartQRCodeScannerActivity.resultDelivered.compareAndSet(false, true)) {
                            smartQRCodeScannerActivity.runOnUiThread(new ActionRunner(smartQRCodeScannerActivity, raw, (byte) 15));
                        }
                    }
                }
                return;
            }
        }
    }
}
