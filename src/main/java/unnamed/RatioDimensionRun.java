/*
 * A layout solver run for a guideline widget. apply links this run's start node to the parent's
 * start or end along the guideline's orientation, and makes the widget's own start and end nodes
 * depend on that node. update then sets the node's value as a percentage of its first target, once
 * that target is ready.
 */
package unnamed;

public final class RatioDimensionRun extends OwnerRef {
    public RatioDimensionRun(WidgetBase widget) {
        super(widget);
    }

    @Override // unnamed.OwnerRef
    public final void update(Listener2 dependency) {
        ListenerBase listenerBase = this.start;
        // The node is resolved only once, when it is ready and not yet resolved: the first
        // target's value times relativePercent, rounded half up, so 301 * 0.5 = 150.5 becomes
        // (int)(151.0) = 151.
        if (listenerBase.readyToSolve && !listenerBase.resolved) {
            ListenerBase target = (ListenerBase) listenerBase.targets.get(0);
            WidgetImpl widgetImpl = (WidgetImpl) this.widget;
            listenerBase.resolve((int) ((target.value * widgetImpl.relativePercent) + 0.5f));
        }
    }

    @Override // unnamed.OwnerRef
    public final void apply() {
        WidgetBase widget = this.widget;
        WidgetImpl guideline = (WidgetImpl) widget;
        int relativeBegin = guideline.relativeBegin;
        int relativeEnd = guideline.relativeEnd;
        int orientation = guideline.orientation;
        ListenerBase listenerBase = this.start;
        // Orientation 1 uses the parent's horizontal run; any other value uses the vertical run.
        if (orientation == 1) {
            // A begin offset wins over an end offset, and -1 means unset. An end offset of 20
            // becomes margin -20, counted back from the parent's end. With neither set, the node
            // follows the parent's end with delegateToRun set.
            if (relativeBegin != -1) {
                listenerBase.targets.add(widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(listenerBase);
                listenerBase.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                listenerBase.targets.add(widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(listenerBase);
                listenerBase.margin = -relativeEnd;
            } else {
                listenerBase.delegateToRun = true;
                listenerBase.targets.add(widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(listenerBase);
            }
            // The widget's own start and end nodes on the same axis then depend on this node.
            connectTo(this.widget.horizontalRun.start);
            connectTo(this.widget.horizontalRun.end);
            return;
        }
        if (relativeBegin != -1) {
            listenerBase.targets.add(widget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependencies.add(listenerBase);
            listenerBase.margin = relativeBegin;
        } else if (relativeEnd != -1) {
            listenerBase.targets.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(listenerBase);
            listenerBase.margin = -relativeEnd;
        } else {
            listenerBase.delegateToRun = true;
            listenerBase.targets.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(listenerBase);
        }
        connectTo(this.widget.verticalRun.start);
        connectTo(this.widget.verticalRun.end);
    }

    /**
     * Links both ways: the node becomes a dependency of start, and start becomes one of the node's
     * targets.
     */
    public final void connectTo(ListenerBase node) {
        ListenerBase listenerBase = this.start;
        listenerBase.dependencies.add(node);
        node.targets.add(listenerBase);
    }
}
