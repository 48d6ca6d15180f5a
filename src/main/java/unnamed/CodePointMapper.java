/*
 * Maps single code points, with kind choosing the rule.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

import org.apache.poi.util.StringUtil;

public final class CodePointMapper implements IntUnaryOperator {
    public final byte kind;

    public CodePointMapper(byte b) {
        this.kind = b;
    }

    @Override // java.util.function.IntUnaryOperator
    public final int applyAsInt(int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 ORs 0xF000 into code points 32–127 and 160–255, so 65 becomes 0xF041, and
                // leaves others unchanged; any other kind maps through
                // StringUtil.mapMsCodepointString and keeps the first resulting code point.
                return (32 <= i && i <= 127) || (160 <= i && i <= 255) ? i | 0xf000 : i;
            default:
                return StringUtil.mapMsCodepointString(new String(Character.toChars(i))).codePointAt(0);
        }
    }
}
