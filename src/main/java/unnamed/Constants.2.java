package unnamed;

public abstract class Constants {
  public static final TaggedHandler EMPTY_VALUE = new TaggedHandler((byte) 12);
}
