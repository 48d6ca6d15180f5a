/*
 * BaseHolder subclass that adds one mutable long value field.
 */
package unnamed;

public final class TimedHolder extends BaseHolder {
    public long value;
}
