package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Works out how one list became another, so an adapter can animate just the changes. */
public abstract class DiffCalculator {

    public static DiffResult calculate(DiffUtil.Callback callback) {
        return new DiffResult(DiffUtil.calculateDiff(callback));
    }

    public static DiffResult calculateDiff(DiffUtil.Callback callback) {
        return calculate(callback);
    }
}
