package unnamed;

/** Tells whether it can describe a message class, and builds that description. */
public interface ModelFactory {
    boolean supports(Class clazz);

    RawMessageInfo2 createModel(Class clazz);
}
