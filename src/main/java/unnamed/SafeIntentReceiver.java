/*
 * Broadcast receiver base that screens each incoming intent before passing it on. A null intent is
 * dropped, a SafeIntent is asked whether it carries an intent bomb, and a plain intent is probed
 * by reading an extra; intents that pass are wrapped and handed to processIntent for background
 * dispatch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.regex.Pattern;

abstract public class SafeIntentReceiver extends BroadcastReceiver {
    /** Handles an intent that passed the check, on a background thread. */
    public abstract void onReceiveMsg(Context context, Intent intent);

    public void processIntent(Context context, SafeIntent safeIntent) {
        TaskDispatcher.BACKGROUND.execute(new DeferredTask(this, context, safeIntent, (byte) 6, false));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Starts true so a null intent, or a probe that throws, leaves the intent rejected.
        boolean hasBomb = true;
        if (intent == null) {
            SafeLog.log("IntentUtils", "intent is null");
        } else if (intent instanceof SafeIntent) {
            Pattern pattern = SafeLog.PATTERN;
            if (!TextUtils.isEmpty("safe intent")) {
                SafeLog.format("safe intent", false);
            }
            hasBomb = ((SafeIntent) intent).hasIntentBomb();
        } else {
            try {
                // Reading any extra makes Android unpack the extras; a malformed bundle throws
                // here and keeps hasBomb true.
                intent.getStringExtra("ANYTHING");
                hasBomb = false;
            } catch (Throwable unused) {
            }
        }
        if (hasBomb) {
            SafeLog.log("IntentUtils", "hasIntentBomb");
        }
        if (!hasBomb) {
            processIntent(context, new SafeIntent(intent));
        }
    }
}
