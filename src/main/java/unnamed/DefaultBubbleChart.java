/*
 * Final subclass that adds nothing, so it behaves exactly as ChartGroupBase.
 */
package unnamed;

public final class DefaultBubbleChart extends ChartGroupBase {
}
