package unnamed;

import android.view.View;

/** The rest of the form card's shake: each step swings back with less travel until the card is at rest. */
public final class ShakeStepTask implements Runnable {

    /** Offsets of the following steps, as shares of the first swing. */
    public static final float[] STEPS = {-1.0f, 0.6f, -0.6f, 0.3f, 0.0f};

    public final View card;
    public final float distance;
    public final byte step;

    public ShakeStepTask(View card, float distance, byte step) {
        this.card = card;
        this.distance = distance;
        this.step = step;
    }

    @Override
    public final void run() {
        if (step >= STEPS.length) {
            return;
        }
        card.animate().translationX(distance * STEPS[step]).setDuration(60L)
                .withEndAction(new ShakeStepTask(card, distance, (byte) (step + 1))).start();
    }
}
