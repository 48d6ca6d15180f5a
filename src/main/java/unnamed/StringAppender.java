/*
 * Consumer that appends each string to a shared StringBuilder in one of three ways picked by kind:
 * 0 adds a newline after it, and any other kind except 1 appends it unchanged. Kind 1
 * backslash-escapes listed regex characters and ends with a bar, so a.b becomes a\.b followed by
 * |.
 */
package unnamed;

import java.util.function.Consumer;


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
				this.builder.append(value).append('\n');
				return;
			case 1:
				for (int i = 0; i < value.length(); i++) {
					char c = value.charAt(i);
					if ("$()*+.?[\\^{|".indexOf(c) >= 0) {
						this.builder.append('\\');
					}
					this.builder.append(c);
				}
				this.builder.append('|');
				return;
			default:
				this.builder.append(value);
		}
	}
}
