package unnamed;

/**
 * A zoom suggestion to apply: the scanner it is for and the zoom ratio it suggests.
 */
public final class ScaleTask {
    public final ScaleTarget target;
    public final float scale;

    public ScaleTask(ScaleTarget target, float scale) {
        this.target = target;
        this.scale = scale;
    }

    @Override
    public String toString() {
        return "ScaleTask(scale=" + scale + ")";
    }
}
