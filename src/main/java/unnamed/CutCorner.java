package unnamed;

/**
 * A corner cut off by a straight line, as the base corner draws it.
 */
public final class CutCorner extends SemicircleShape {
}
