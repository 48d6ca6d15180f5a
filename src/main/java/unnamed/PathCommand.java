package unnamed;

/** One piece of a PathData that can be moved point by point. */
public interface PathCommand {
    /** A copy of this command with each of its points mapped by transformer. */
    PathCommand transform(MatrixPointMapper transformer);
}
