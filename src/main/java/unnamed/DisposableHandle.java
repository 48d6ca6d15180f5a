package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ixmetec.hxhapp.ui.SpringStepBar;

/**
 * A handle that can be let go. The date dialog's stepper is one: it moves the step bar to the chosen
 * part of the date (year, month, day) and marks that part's text and card; letting go clears it.
 */
public class DisposableHandle {

    public final SpringStepBar stepBar;
    public final TextView[] valueTexts;
    public final View[] cards;
    public final String[] labels;
    public int currentStep = -1;

    public DisposableHandle() {
        this(null, new TextView[0], new View[0], new String[0]);
    }

    public DisposableHandle(SpringStepBar stepBar, TextView[] valueTexts, View[] cards, String[] labels) {
        this.stepBar = stepBar;
        this.valueTexts = valueTexts;
        this.cards = cards;
        this.labels = labels;
    }

    /** Selects step index, clamped to the steps there are; the chosen text and card are marked selected. */
    public void selectStep(int index) {
        if (valueTexts.length == 0) {
            return;
        }
        int step = Math.max(0, Math.min(valueTexts.length - 1, index));
        currentStep = step;
        if (stepBar != null) {
            stepBar.setCompletedSteps(step);
        }
        for (int i = 0; i < valueTexts.length; i++) {
            if (valueTexts[i] != null) {
                valueTexts[i].setSelected(i == step);
            }
            if (i < cards.length && cards[i] != null) {
                cards[i].setSelected(i == step);
                if (i < labels.length) {
                    cards[i].setContentDescription(labels[i]);
                }
            }
        }
    }

    public void dispose() {
        currentStep = -1;
    }
}
