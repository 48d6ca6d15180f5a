/*
 * Checks whether an int is an allowed value for one of several enum-like fields, with kind
 * selecting the allowed set. The shared constants are the intended instances.
 */
package unnamed;

public final class FlagValidator implements ValueValidator {

    public static final FlagValidator TYPE_0 = new FlagValidator((byte) 0);
    public static final FlagValidator TYPE_1 = new FlagValidator((byte) 1);
    public static final FlagValidator TYPE_2 = new FlagValidator((byte) 2);
    public static final FlagValidator TYPE_3 = new FlagValidator((byte) 3);
    public static final FlagValidator TYPE_4 = new FlagValidator((byte) 4);
    public static final FlagValidator TYPE_5 = new FlagValidator((byte) 5);
    public static final FlagValidator TYPE_6 = new FlagValidator((byte) 6);
    public static final FlagValidator TYPE_7 = new FlagValidator((byte) 7);
    /**
     * TYPE_8 has no case of its own and uses the default branch, so it accepts only 0 and 1.
     */
    public static final FlagValidator TYPE_8 = new FlagValidator((byte) 8);
    /** For an enum whose value list is not known here: every number passes. */
    public static final FlagValidator OPEN = new FlagValidator((byte) 9);
    public final byte kind;

    public FlagValidator(byte b) {
        this.kind = b;
    }

    @Override
    public final boolean isValid(int value) {
        // Kinds 0, 2, 5 and 6 accept 0 to 3. Kind 1 accepts 0 and 1, kind 3 accepts 0 to 2, and
        // kind 4 accepts 0 to 4. Every kind not listed accepts 0 and 1.
        switch (this.kind) {
            case 0:
                return value == 0 || value == 1 || value == 2 || value == 3;
            case 1:
                return value == 0 || value == 1;
            case 2:
                return value == 0 || value == 1 || value == 2 || value == 3;
            case 3:
                return value == 0 || value == 1 || value == 2;
            case 4:
                return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
            case 5:
                return value == 0 || value == 1 || value == 2 || value == 3;
            case 6:
                return value == 0 || value == 1 || value == 2 || value == 3;
            case 7:
                // Accepts 0 to 4 plus the powers of two 8 to 128. For example 16 passes, while 5
                // fails.
                return value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 8 || value == 16 || value == 32 || value == 64 || value == 128;
            case 9:
                return true;
            default:
                return value == 0 || value == 1;
        }
    }
}
