package unnamed;

/**
 * Layout parameters a view delegate is built with.
 */
public class LayoutParamsHolder {
}
