/*
 * A function over an XML tabs element that takes an Integer index. Mode 0 returns the tab at that
 * index, and any other mode inserts a new tab there and returns it. A non-Integer argument makes
 * apply throw ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;

public final class TabsFunction implements Function {
    public final byte mode;
    public final CTTabsImpl tabs;

    public TabsFunction(CTTabsImpl xmlObjects, byte bytes) {
        this.mode = bytes;
        this.tabs = xmlObjects;
    }

    @Override
    public final Object apply(Object obj) {
        CTTabsImpl ctTabs = this.tabs;
        switch (mode) {
            case 0:
                return ctTabs.getTabArray(((Integer) obj).intValue());
            default:
                return ctTabs.insertNewTab(((Integer) obj).intValue());
        }
    }
}
