package unnamed;

/** Turns a value into the bytes that stand for it. */
public interface ByteArrayMapper {
    Object apply(Object value);
}
