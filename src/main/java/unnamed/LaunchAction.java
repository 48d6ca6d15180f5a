package unnamed;

/** Something that can be launched. */
public abstract class LaunchAction {
    public abstract void launch();
}
