/*
 * Adapts a text tab-stop list to a Function of an Integer index. Mode 0 returns the tab at that
 * index, and every other mode inserts a new tab at that index and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl;

public final class TabStopListFunction implements Function
{
    public final CTTextTabStopListImpl tabStops;
    public final byte mode;

    public TabStopListFunction(final CTTextTabStopListImpl tabStops, final byte mode) {
        this.mode = mode;
        this.tabStops = tabStops;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.mode) {
            default: {
                // The argument must be an Integer; null or another type throws during the cast.
                return this.tabStops.insertNewTab((int)o);
            }
            case 0: {
                return this.tabStops.getTabArray((int)o);
            }
        }
    }
}
