/*
 * Declares a helper whose constructor takes a context, a trigger button, a target text field, a
 * start flag and a listener for normalized date strings; in the code shown every method body is
 * empty, and both handleActivityResult and isListening always return false.
 */
package cn.ixmetec.hxhapp.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

public class VoiceDateInputHelper {

    public interface OnDateRecognizedListener {
        void onDateRecognized(String normalizedDate);
    }

    public VoiceDateInputHelper(Context context, ImageView triggerButton, EditText targetInput,
                                boolean listenOnStart, OnDateRecognizedListener listener) {
    }

    public void startListening() {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Object data) {
        return false;
    }

    public void destroy() {
    }

    public boolean isListening() {
        return false;
    }
}
