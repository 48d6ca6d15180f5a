package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network kit's route selection: the routes of one proxy, handed out in order.
 */
public final class RouteSelection {
    public final List a;
    public final HotspotCallback f;
    public boolean g;
    public Object h;
    public int index;

    public RouteSelection(List routes, HotspotCallback routeDatabase) {
        this.a = new CopyOnWriteArrayList(routes);
        this.f = routeDatabase;
    }

    public boolean a() {
        return this.index < this.a.size();
    }

    public Route b() {
        if (!a()) {
            throw new java.util.NoSuchElementException();
        }
        return (Route) this.a.get(this.index++);
    }
}
