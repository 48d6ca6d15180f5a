package hxh.stubs.ocr;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

/** Stand-in for the on-device OCR engine, which is not served: it loads nothing and reads no text. */
public final class OcrEngine {

    private OcrEngine() {
    }

    /** Loads the engine's models for the given application context. */
    public static OcrEngine load(Context context) {
        return new OcrEngine();
    }

    /** Returns the lines of text read in the image, top to bottom. */
    public List<String> recognize(Bitmap image) {
        return Collections.emptyList();
    }
}
