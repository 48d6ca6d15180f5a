/*
 * Checked exception with an optional message and no further state.
 */
package unnamed;

public final class DecodeException extends Exception
{
    public DecodeException() {
    }
    
    public DecodeException(final String message) {
        super(message);
    }
}
