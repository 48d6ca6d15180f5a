package unnamed;

import java.util.function.Consumer;

import org.apache.commons.lang3.time.FastDateParser;
import org.apache.xmlbeans.impl.tool.CodeGenUtil;

public final class StringAppender implements Consumer<String> {
	public final byte kind;
	public final StringBuilder builder;

	public StringAppender(StringBuilder builder, byte kind) {
		this.kind = kind;
		this.builder = builder;
	}

	@Override
	public final void accept(String value) {
		switch (this.kind) {
			case 0:
				CodeGenUtil.a(this.builder, value);
				return;
			case 1:
				FastDateParser.a(this.builder, value);
				return;
			default:
				this.builder.append(value);
		}
	}
}
