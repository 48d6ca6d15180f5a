package unnamed;

public final class ExceptionThrower2 implements ThrowingBiConsumer {
   public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

   @Override
   public final void accept(Object value, Object context) {
      throw EncodingErrors.unsupported(value);
   }

   static {
      Class<LogEvent2> eventClass = LogEvent2.class;
      DescriptorHelper.build(
         DescriptorHelper.withProperty(
            LogEvent2.class,
            DescriptorHelper.withTag(
               DescriptorHelper.withProperty(eventClass, new FieldProperty(1)),
               2
            )
         )
      );
   }
}
