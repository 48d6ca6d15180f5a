/*
 * Gives log4j a message whose text is fixed when it is made: getFormat and getFormattedMessage
 * both return that one string, and the only other thing kept is the throwable.
 */
package unnamed;

import org.apache.logging.log4j.message.Message;

/** A log message already formatted, with the throwable found among its arguments, if any. */
public final class FormattedStatusMessage implements Message {
    private static final long serialVersionUID = 1L;
    public final String formatted;
    public final Throwable throwable;

    public FormattedStatusMessage(String formatted, Throwable throwable) {
        this.formatted = formatted;
        this.throwable = throwable;
    }

    @Override
    public String getFormattedMessage() {
        return formatted;
    }

    @Override
    public String getFormat() {
        return formatted;
    }

    /**
     * Null rather than an empty array, so a caller must check before walking the parameters.
     */
    @Override
    public Object[] getParameters() {
        return null;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }
}
