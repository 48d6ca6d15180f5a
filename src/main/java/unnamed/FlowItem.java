package unnamed;

/**
 * Told when a pending camera control value has been applied.
 */
public interface FlowItem {
}
