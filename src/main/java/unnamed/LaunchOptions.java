package unnamed;

/** Options handed with a launch request. */
public class LaunchOptions {
}
