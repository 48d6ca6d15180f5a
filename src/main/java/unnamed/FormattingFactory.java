/*
 * Log4j message factory that formats parameterized messages eagerly into FormattedStatusMessage
 * objects. It keeps any throwable that ParameterizedMessage picks out of the arguments.
 */
package unnamed;

import org.apache.logging.log4j.message.AbstractMessageFactory;
import org.apache.logging.log4j.message.Message;
import org.apache.logging.log4j.message.ParameterizedMessage;
import org.apache.logging.log4j.message.SimpleMessage;

public final class FormattingFactory extends AbstractMessageFactory {

	private static final long serialVersionUID = 5027639245636870500L;

	public static final FormattingFactory INSTANCE = new FormattingFactory();

	@Override
	public final Message newMessage(String format,
											Object... args) {
		// A null argument array keeps the format text unchanged, with no placeholder substitution.
		if (args == null) {
			return new SimpleMessage(format);
		}
		// For example, "a {}" with [5] becomes "a 5"; an extra trailing Throwable comes back from
		// getThrowable.
		ParameterizedMessage messageFormat = new ParameterizedMessage(format, args);
		return new FormattedStatusMessage(messageFormat.getFormattedMessage(),
				messageFormat.getThrowable());
	}
}
