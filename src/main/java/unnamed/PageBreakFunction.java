/*
 * Adapts a CTPageBreakImpl to a Function taking an Integer index: mode 0 returns the break element
 * at that index, any other mode inserts a new break element there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;

/**
 * 按 mode 调用 CTPageBreakImpl 的 getBrkArray(int) 或 insertNewBrk(int)。
 */
public final class PageBreakFunction implements Function {
    public final CTPageBreakImpl target;
    public final byte mode;

    public PageBreakFunction(CTPageBreakImpl target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        switch (mode) {
            case 0:
            {
                return target.getBrkArray((Integer) value);
            }
            default:
            {
                return target.insertNewBrk((Integer) value);
            }
        }    }
}
