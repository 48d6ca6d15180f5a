package unnamed;

/** Numbers the camera pipes made in this process, from 1. */
public final class CameraPipeIds {
    public static final IntValue COUNTER = new IntValue();

    private CameraPipeIds() {
    }
}
