/*
 * Copies the routes of one selection and hands them out through hasNext and next in list order,
 * with index counting those already given.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network kit's route selection: the routes of one proxy, handed out in order.
 */
public final class RouteSelection {
    public final List routes;
    public final HotspotCallback routeDatabase;
    public boolean fastFallback;
    public Object h;
    public int index;

    public RouteSelection(List routes, HotspotCallback routeDatabase) {
        // Copies the list, so later changes to the caller's list do not reach this selection.
        this.routes = new CopyOnWriteArrayList(routes);
        this.routeDatabase = routeDatabase;
    }

    public boolean hasNext() {
        return this.index < this.routes.size();
    }

    public Route next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return (Route) this.routes.get(this.index++);
    }
}
