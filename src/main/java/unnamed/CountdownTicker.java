package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts a minute down in a label, one second a step, and clears it at the end.
 */
public final class CountdownTicker extends CountDownTimer {
    public final TextView label;
    public final Activity host;

    public CountdownTicker(TextView label, Activity host) {
        super(60000L, 1000L);
        this.label = label;
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!host.isFinishing()) {
            label.setText(String.valueOf(millisUntilFinished / 1000L));
        }
    }

    @Override
    public void onFinish() {
        if (!host.isFinishing()) {
            label.setText("");
        }
    }
}
