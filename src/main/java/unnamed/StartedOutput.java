/*
 * Immutable record of one output tied to a camera frame, plus a one-shot completion flag. complete
 * succeeds once and forwards the image to outputListener; any later call throws. equals and
 * hashCode cover the six constructor values and leave out the flag, so two outputs that differ
 * only in completion state are equal.
 */
package unnamed;

/**
 * One target frame output scheduled for a camera frame.
 */
public final class StartedOutput {
    public final long cameraFrameNumber;
    public final long cameraTimestamp;
    public final long cameraOutputSequence;
    public final long cameraOutputNumber;
    public final boolean isOutOfOrder;
    public final OutputListener outputListener;
    /**
     * Starts false and changes only through VolatileFlag.UPDATER in complete, where 0 stands for
     * not yet completed.
     */
    public final VolatileFlag completed;

    public StartedOutput(
            boolean isOutOfOrder,
            long cameraFrameNumber,
            long cameraTimestamp,
            long cameraOutputSequence,
            long cameraOutputNumber,
            OutputListener outputListener
    ) {
        this.isOutOfOrder = isOutOfOrder;
        this.cameraFrameNumber = cameraFrameNumber;
        this.cameraTimestamp = cameraTimestamp;
        this.cameraOutputSequence = cameraOutputSequence;
        this.cameraOutputNumber = cameraOutputNumber;
        this.outputListener = outputListener;
        this.completed = ValueFactory.ofBoolean(false);
    }

    /**
     * naturalTimestamp appears only in the error message; the listener receives outputImage alone,
     * and only from the call that wins the flag.
     */
    public final void complete(long naturalTimestamp, Object outputImage) {
        // Atomically flips the completion flag from 0 to 1; fails if already set
        boolean hasCompleted = VolatileFlag.UPDATER.compareAndSet(this.completed, 0, 1);

        // Every later call ends here and never reaches the listener, including concurrent calls
        // that lose the compare-and-set.
        if (!hasCompleted) {
            String frameNumberText = FrameNumberFormatter.format(this.cameraFrameNumber);
            String message =
                    "Output " +
                            this.cameraOutputSequence +
                            " at " +
                            frameNumberText +
                            " for " +
                            naturalTimestamp +
                            " was completed multiple times!";
            throw new IllegalStateException(message.toString());
        } else {
            this.outputListener.onOutput(outputImage);
            return;
        }
    }

    @Override
    public final String toString() {
        String frameNumberText = FrameNumberFormatter.format(this.cameraFrameNumber);
        // The frame number is printed through FrameNumberFormatter and the timestamp inside a
        // CameraTimestamp(value=...) wrapper; the remaining fields print raw.
        String timestampText = CommonUtils.concatWithLong("CameraTimestamp(value=", this.cameraTimestamp, ")");
        return "StartedOutput(isOutOfOrder="
                + this.isOutOfOrder
                + ", cameraFrameNumber="
                + frameNumberText
                + ", cameraTimestamp="
                + timestampText
                + ", cameraOutputSequence="
                + this.cameraOutputSequence
                + ", cameraOutputNumber="
                + this.cameraOutputNumber
                + ", outputListener="
                + this.outputListener
                + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash. Each step is computed in long and cut back to int, so
        // a result of 1 and a field hash of 5 give 36.
        int result = Boolean.hashCode(this.isOutOfOrder);
        result = (int) (31L * result + Long.hashCode(this.cameraFrameNumber));
        result = (int) (31L * result + Long.hashCode(this.cameraTimestamp));
        result = (int) (31L * result + Long.hashCode(this.cameraOutputSequence));
        result = (int) (31L * result + Long.hashCode(this.cameraOutputNumber));
        result = result * 31 + this.outputListener.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof rejects null; outputListener is compared with equals and must not be null, as
        // hashCode also requires.
        if (!(other instanceof StartedOutput)) return false;
        StartedOutput otherOutput = (StartedOutput) other;
        return this.isOutOfOrder == otherOutput.isOutOfOrder
                && this.cameraFrameNumber == otherOutput.cameraFrameNumber
                && this.cameraTimestamp == otherOutput.cameraTimestamp
                && this.cameraOutputSequence == otherOutput.cameraOutputSequence
                && this.cameraOutputNumber == otherOutput.cameraOutputNumber
                && this.outputListener.equals(otherOutput.outputListener);
    }
}
