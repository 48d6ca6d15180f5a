/*
 * Protocol-buffer Lite message class whose generic operations all go through dynamicMethod, picked
 * by an integer code. The static initializer creates one default instance and registers it with
 * ProtoMessageBase. dynamicMethod returns that instance directly or wraps it in message info or a
 * builder.
 */
package unnamed;

/**
 * protobuf Lite メッセージクラス
 */
public final class ProtoMessage13 extends ProtoMessageBase {
  private static final ProtoMessage13 DEFAULT_INSTANCE;
  private int zbd;
  private int zbe;
  private int zbh;
  private int zbi;
  private float zbj;
  private String zbf = "";
  private MessageTypeMarker zbg = ProtoArrayList.EMPTY;

  static {
    ProtoMessage13 defaultInstance = new ProtoMessage13();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageBase.registerDefaultInstance(ProtoMessage13.class, defaultInstance);
  }

  /**
   * 要求された種類に応じて、初期化済みフラグ・メッセージ情報・新規インスタンス・ビルダー・既定インスタンスを返す
   */
  @Override
  public final Object dynamicMethod(int which, ProtoMessageBase arg1) {
    // Codes start at 1, so subtracting 1 maps them to cases 0-5; any other code falls through to
    // null.
    switch (which - 1) {
    case 0: {
      return Byte.valueOf((byte) 1);
    }
    case 1: {
      return null;
    }
    case 2: {
      Object[] objects = { "", "", "", "", "", "", "" };
      return new RawMessageInfo2(DEFAULT_INSTANCE,
          "",
          objects);
    }
    case 3: {
      return new ProtoMessage13();
    }
    case 4: {
      return new MessageBuilder2(DEFAULT_INSTANCE);
    }
    case 5: {
      return DEFAULT_INSTANCE;
    }
    }

    return null;
  }

}
