package unnamed;

public interface MessageTypeMarker extends UnknownFieldSet {
}
