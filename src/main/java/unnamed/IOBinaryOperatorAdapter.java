/*
 * Exposes a commons-io IOBinaryOperator as a standard BinaryOperator, with the kind byte choosing
 * how an IOException escapes.
 */
package unnamed;

import java.io.IOException;
import java.util.function.BinaryOperator;

import org.apache.commons.io.function.IOBinaryOperator;
import org.apache.commons.lang3.exception.ExceptionUtils;

public final class IOBinaryOperatorAdapter implements BinaryOperator {
	public final byte kind;
	public final IOBinaryOperator operator;

	public IOBinaryOperatorAdapter(IOBinaryOperator operator, byte kind) {
		this.kind = kind;
		this.operator = operator;
	}

	@Override
	public Object apply(Object arg0, Object arg1) {
		switch (this.kind) {
			case 0:
				// Uses the operator's own BinaryOperator view, which reports an IOException as
				// UncheckedIOException.
				return this.operator.asBinaryOperator().apply(arg0, arg1);

			default:
				try {
					return this.operator.apply(arg0, arg1);
				} catch (IOException e) {
					// asRuntimeException rethrows the IOException itself, undeclared, rather than
					// wrapping it.
					throw ExceptionUtils.asRuntimeException(e);
				}

		}

	}
}
