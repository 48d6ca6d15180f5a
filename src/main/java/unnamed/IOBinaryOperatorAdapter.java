package unnamed;

import java.util.function.BinaryOperator;

import org.apache.commons.io.function.IOBinaryOperator;
import org.apache.commons.io.function.IOStream;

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
				return IOBinaryOperator.b(this.operator, arg0, arg1);

			case 1:
				return IOStream.e0(this.operator, arg0, arg1);

			case 2:
				return IOStream.h0(this.operator, arg0, arg1);

			default:
				return IOStream.r0(this.operator, arg0, arg1);

		}

	}
}
