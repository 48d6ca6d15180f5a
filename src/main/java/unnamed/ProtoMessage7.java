/*
 * Protobuf-lite style message whose default instance is built and registered with ProtoMessageBase
 * when the class loads; dynamicMethod answers numbered requests.
 */
package unnamed;

public final class ProtoMessage7 extends ProtoMessageBase {
  private static final ProtoMessage7 defaultInstance;
  
  static {
    ProtoMessage7 protoMessage7 = new ProtoMessage7();
    defaultInstance = protoMessage7;
    ProtoMessageBase.registerDefaultInstance(ProtoMessage7.class, protoMessage7);
  }
  
  /**
   * Every new instance starts with the same static EMPTY list.
   */
  private ProtoList fields = ProtoArrayList.EMPTY;
  
  @Override
  public final Object dynamicMethod(int method, ProtoMessageBase other) {
    // Method 1 gives byte 1, 3 the message info built from the default instance and qm6.class, 4 a
    // new instance, 5 a builder, and 6 the default instance; 2 and any other number give null.
    int ordinal = method - 1;
    if (ordinal != 0) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          if (ordinal != 4) {
            if (ordinal != 5)
              return null; 
            return defaultInstance;
          } 
          return new MessageBuilder2(defaultInstance);
        } 
        return new ProtoMessage7();
      } 
      Object[] arrayOfObject = { "", qm6.class };
      return new RawMessageInfo2(defaultInstance, "", arrayOfObject);
    } 
    return Byte.valueOf((byte)1);
  }
}
