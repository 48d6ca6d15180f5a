package unnamed;

/**
 * Subclasses share the protected holder field and may reassign it.
 */
public abstract class AbstractDelegatingHolder extends oz6 implements e37 {
    protected ay6 holder;
}
