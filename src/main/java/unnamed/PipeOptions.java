package unnamed;

/** Stand-in for the camera pipeline's options, all at their defaults. */
public final class PipeOptions {
}
