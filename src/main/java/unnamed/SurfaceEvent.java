/*
 * An event carrying one surface output, where equality means the same output instance, not equal
 * outputs.
 */
package unnamed;

public final class SurfaceEvent {
    public final ScannerHolder surfaceOutput;

    public SurfaceEvent(ScannerHolder scannerHolder) {
        this.surfaceOutput = scannerHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceEvent) {
            SurfaceEvent surfaceEvent = (SurfaceEvent) obj;
            // Reference comparison, so two events are equal only when they wrap the very same
            // object.
            return this.surfaceOutput == surfaceEvent.surfaceOutput;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the output's own hashCode mixed with a fixed constant, so events of equal outputs
        // collide even though equals tells them apart; a null output throws here.
        return this.surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        // The event code in the text is fixed at 0, as the class holds no code field.
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
