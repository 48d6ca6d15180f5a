/*
 * Marker interface that adds no members to ProtoList, giving only a distinct type.
 */
package unnamed;

public interface MessageTypeMarker extends ProtoList {
}
