package unnamed;

public final class FormattingFactory extends MessageFactoryBase {

	private static final long serialVersionUID = 5027639245636870500L;

	public static final FormattingFactory INSTANCE = new FormattingFactory();

	@Override
	public final LogMessage format(String format,
											Object... args) {
		// With null args, the format text is kept as-is; otherwise it is formatted now and any
		// throwable found in args is carried along.
		if (args == null) {
			return new PlainMessage(format);
		}
		ParamMessage messageFormat = new ParamMessage(format, args);
		return new FormattedStatusMessage(messageFormat.formatted(),
				messageFormat.throwable);
	}
}
