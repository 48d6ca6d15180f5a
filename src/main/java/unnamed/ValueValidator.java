package unnamed;

/** Tells whether an int is one of the values an enum field accepts. */
public interface ValueValidator {
    boolean isValid(int value);
}
