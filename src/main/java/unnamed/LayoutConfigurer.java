package unnamed;

/** A hook that adjusts the StaticLayout.Builder of a TextLayoutBuilder before the layout is built. */
public interface LayoutConfigurer {
}
