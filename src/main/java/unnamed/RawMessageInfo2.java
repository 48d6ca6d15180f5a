/*
 * Holds a message's default instance, its schema info string and its object table. The constructor
 * decodes an int flags value from the leading chars of the info string, and getSyntax reads that
 * value.
 */
package unnamed;

public final class RawMessageInfo2 {

    public final ProtoMessageBase defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo2(ProtoMessageBase messageValue, String str, Object[] objArr) {
        this.defaultInstance = messageValue;
        this.info = str;
        this.objects = objArr;
        // A first char below 0xD800 is the whole value; for example 'A' gives flags 65.
        char charAt = str.charAt(0);
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // Chars at or above 0xD800 carry 13 more bits each until a smaller char ends the value
        int i = charAt & 8191;
        // For example, chars 0xD801 then 0x0002 give 0x1801 = 6145 from the first char, then (2 <<
        // 13) | 6145 = 22529.
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = str.charAt(i3);
            if (charAt2 < '\ud800') {
                this.flags = (charAt2 << i2) | i;
                return;
            } else {
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        }
    }

    /**
     * Bit 1 takes priority: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
     */
    public final int getSyntax() {
        int i = this.flags;
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) == 4 ? 3 : 2;
    }
}
