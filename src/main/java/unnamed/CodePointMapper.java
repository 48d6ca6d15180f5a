package unnamed;

import java.util.function.IntUnaryOperator;

import org.apache.poi.sl.draw.DrawFontManagerDefault;
import org.apache.poi.util.StringUtil;

public final class CodePointMapper implements IntUnaryOperator {
    public final byte kind;

    public CodePointMapper(byte b) {
        this.kind = b;
    }

    /**
     * Kind 0 maps through DrawFontManagerDefault; any other value maps through StringUtil.
     */
    @Override // java.util.function.IntUnaryOperator
    public final int applyAsInt(int i) {
        switch (this.kind) {
            case 0:
                return DrawFontManagerDefault.a(i);
            default:
                return StringUtil.a(i);
        }
    }
}
