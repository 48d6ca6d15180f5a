package unnamed;

import java.util.List;

/** A shape as a list of PathCommand and its centre point. */
public final class PathData {
    public final List commands;
    public final float x;
    public final float y;

    public PathData(List commands, float x, float y) {
        this.commands = commands;
        this.x = x;
        this.y = y;
    }
}
