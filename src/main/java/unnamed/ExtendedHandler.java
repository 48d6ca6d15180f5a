/*
 * Marker interface that adds no members to BaseHandler and only narrows the type.
 */
package unnamed;

public interface ExtendedHandler extends BaseHandler {
}
