package unnamed;

/**
 * Marker interface that adds no members to Callback.
 */
public interface ReportCallback extends Callback {
}
