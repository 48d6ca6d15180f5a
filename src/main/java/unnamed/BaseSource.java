package unnamed;

/** The common base of the sources that hand their reads on to another. */
public abstract class BaseSource {
}
