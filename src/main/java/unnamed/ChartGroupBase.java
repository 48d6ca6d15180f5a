package unnamed;

/** Base of the chart groups. */
public abstract class ChartGroupBase {
}
