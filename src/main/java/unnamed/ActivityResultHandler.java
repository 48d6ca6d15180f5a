package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the output of an activity result contract, such as the picked document's Uri.
 */
public interface ActivityResultHandler extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
