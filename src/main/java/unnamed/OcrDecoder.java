package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import hxh.stubs.ocr.OcrEngine;

/**
 * Reads text lines in the part of a camera frame that lies under the scan frame. The OCR engine is
 * loaded once, by warmUp; the scanner page hands frames here only after it.
 */
public final class OcrDecoder {
    public final AtomicBoolean warmupStarted = new AtomicBoolean(false);
    /** The loaded engine, and the application context it was loaded for. */
    public volatile OcrEngine source;
    public volatile Context target;
    public volatile boolean stopped;
    /** Callbacks into the scanner page; the page clears them when it is destroyed. */
    public Object frameListener;
    public Object resultListener;

    public synchronized OcrEngine warmUp(Context context) {
        if (source == null) {
            target = context;
            source = OcrEngine.load(context);
        }
        return source;
    }

    /**
     * frameRect is in the coordinates of a view of viewWidth x viewHeight that shows the frame
     * scaled to fill it and centred. An empty rect, or a view without a size, reads the whole
     * frame.
     */
    public ArrayList decodeFrame(FrameProxy frame, RectF frameRect, int viewWidth, int viewHeight) {
        Bitmap image = frame.bitmap;
        Rect crop = new Rect(0, 0, frame.width, frame.height);
        if (frameRect != null && !frameRect.isEmpty() && viewWidth > 0 && viewHeight > 0) {
            float scale = Math.max(viewWidth / (float) frame.width, viewHeight / (float) frame.height);
            float offsetX = (viewWidth - frame.width * scale) / 2f;
            float offsetY = (viewHeight - frame.height * scale) / 2f;
            Rect mapped = new Rect(Math.round((frameRect.left - offsetX) / scale), Math.round((frameRect.top - offsetY) / scale),
                    Math.round((frameRect.right - offsetX) / scale), Math.round((frameRect.bottom - offsetY) / scale));
            if (!crop.intersect(mapped)) return new ArrayList();
            image = Bitmap.createBitmap(image, crop.left, crop.top, crop.width(), crop.height());
        }
        OcrEngine engine = source;
        if (engine == null) engine = warmUp(target);
        ArrayList lines = new ArrayList();
        for (String text : engine.recognize(image)) {
            if (text != null && !text.trim().isEmpty()) lines.add(new OcrLine(text.trim()));
        }
        return lines;
    }
}
