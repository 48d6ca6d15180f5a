package unnamed;

/** The shape appearance a ShapeAppearanceReceiver is given. */
public final class CornerSizes {
}
