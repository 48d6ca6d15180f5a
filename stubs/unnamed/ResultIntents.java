package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the social SDK's result intents: the calling intent's extras, the values and the error. */
public final class ResultIntents {
    private ResultIntents() {
    }

    public static Intent create(Intent request, Bundle data, SdkException error) {
        Intent result = new Intent();
        if (request != null) {
            result.putExtras(request);
        }
        if (data != null) {
            result.putExtras(data);
        }
        if (error != null) {
            result.putExtra("error", error.getMessage());
        }
        return result;
    }
}
