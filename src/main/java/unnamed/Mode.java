/*
 * Defines four shared Mode constants whose only content is the byte 0 to 3 each was built with.
 */
package unnamed;

public final class Mode {
    public static final Mode MODE_0 = new Mode((byte) 0);
    public static final Mode MODE_1 = new Mode((byte) 1);
    public static final Mode MODE_2 = new Mode((byte) 2);
    public static final Mode MODE_3 = new Mode((byte) 3);
    public final byte value;

    public Mode(byte value) {
        this.value = value;
    }
}
