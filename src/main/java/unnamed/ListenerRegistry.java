package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {
    public final HashSet set1 = new HashSet();
    public final HashSet set2 = new HashSet();
    public final ViewHost host;

    public ListenerRegistry(ViewHost viewHost) {
        this.host = viewHost;
    }
}
