package unnamed;

/** Stand-in for the camera library's settings a camera app component is built with. */
public final class EnvironmentSettings {
}
