/*
 * Bundles a file, four state objects and two flags into one Cloneable holder. A fresh instance
 * gets new default objects, with ready and enabled both false.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class ClonableConfig implements Cloneable {

    public boolean ready = false;
    public File file;
    public ConfigOptions config = new ConfigOptions();
    public CounterState state = new CounterState();
    public CacheState cache = new CacheState();
    public PollState settings = new PollState();
    public boolean enabled = false;

    public ClonableConfig() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
