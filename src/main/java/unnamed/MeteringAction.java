package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Focus and metering request on the given points. Built from a point, its duration set, then
 * copied into the action that the camera control starts; after durationMs the camera cancels it.
 */
public final class MeteringAction {
    public final List<MeteringPoint> points;
    public long durationMs = 5000;

    public MeteringAction(MeteringPoint point) {
        this.points = new ArrayList<>();
        this.points.add(point);
    }

    public MeteringAction(MeteringAction builder) {
        this.points = Collections.unmodifiableList(new ArrayList<>(builder.points));
        this.durationMs = builder.durationMs;
    }
}
