package unnamed;

/** Thrown when text holds a surrogate char that is not half of a valid pair, so it has no UTF-8 form. */
public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
