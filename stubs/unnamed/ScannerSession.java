package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hxh.stubs.ocr.OcrEngine;

/** Stand-in for the text recogniser's session (not served): reads a frame's lines with the OCR engine stand-in. */
public final class ScannerSession {
    public final OcrEngine engine;
    public volatile boolean closed;

    public ScannerSession(Context context) {
        this.engine = OcrEngine.load(context);
    }

    /** The recognised text of the frame, as one block of lines; fails once the session is closed. */
    public Task process(FrameProxy frame) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("The text recogniser is closed"));
        }
        List<String> read = engine.recognize(frame.bitmap);
        List lines = new ArrayList();
        for (String text : read) {
            lines.add(new TextLine(text));
        }
        return Tasks.forResult(new RecognizedText(String.join("\n", read), Collections.singletonList(new TextBlock(lines))));
    }

    public void close() {
        closed = true;
    }
}
