package unnamed;

/**
 * Text of a camera frame number, as logs and toString show it.
 */
public final class FrameNumberFormatter {

    public static String format(long frameNumber) {
        return CommonUtils.concatWithLong("FrameNumber(value=", frameNumber, ")");
    }
}
