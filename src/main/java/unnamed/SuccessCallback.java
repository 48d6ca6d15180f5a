package unnamed;

/**
 * Single-method callback that receives the result of background work.
 */
public interface SuccessCallback extends SuccessListener {
}
