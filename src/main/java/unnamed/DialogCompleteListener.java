package unnamed;

import android.os.Bundle;

/** Told when a dialog of the social SDK finishes, with its values or the error it ended with. */
public interface DialogCompleteListener {
    void finishWithResult(Bundle data, SdkException error);
}
