package unnamed;

/** Stand-in for the camera library's graph configuration that a ViewModelHolder's objects are made for. */
public final class StateHolder2 {
}
