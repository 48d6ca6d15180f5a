/*
 * Holds recognizer settings as a protobuf-lite message: two flags, image format, language hint
 * code, width, height, model version and two strings, with low latency in the background on by
 * default. dynamicMethod answers the protobuf runtime's requests for schema, instances and
 * builders.
 */
package unnamed;

public final class RecognizerConfigProto extends ProtoMessageBase implements MessageLiteOrBuilder {
  private static final RecognizerConfigProto DEFAULT_INSTANCE;
  private int bitField0;
  private boolean verbose_;
  private int imageFormat_;
  private int languageHintCode_;
  private int width_;
  private int height_;
  private int modelVersion_;
  private boolean enableLowLatencyInBackground_ = true;
  private String configLabel_ = "";
  private String modelDir_ = "";

  @Override
  public final Object dynamicMethod(int mitmVersion, ProtoMessageBase deviceIds) {
    // The argument minus one picks the case: 1 returns 1 as a byte, 3 the field schema, 4 a new
    // empty message, 5 a builder, and 6 the shared default; any other value, including 2, returns
    // null.
    switch (mitmVersion - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FlagValidator.TYPE_1, "", "", FlagValidator.OPEN, "", FlagValidator.TYPE_0, "", FlagValidator.TYPE_0, "", FlagValidator.TYPE_0, "", ""});
      case 3:
        return new RecognizerConfigProto();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    // The default instance is built and registered once, when the class loads, so the runtime can
    // look it up by class.
    RecognizerConfigProto recognizerConfigProto = new RecognizerConfigProto();
    DEFAULT_INSTANCE = recognizerConfigProto;
    ProtoMessageBase.registerDefaultInstance(RecognizerConfigProto.class, recognizerConfigProto);
  }
}
