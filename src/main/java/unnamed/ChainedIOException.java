/*
 * Gives an IOException with the standard message, cause and message-plus-cause constructors.
 */
package unnamed;

import java.io.IOException;

public final class ChainedIOException extends IOException
{
    private static final long serialVersionUID = 1L;

    public ChainedIOException(String s) {
        super(s);
    }

    public ChainedIOException(String s, Throwable t) {
        super(s, t);
    }

    public ChainedIOException(Throwable t) {
        super(t);
    }
}
