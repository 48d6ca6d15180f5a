package unnamed;

/** A lite message or its builder: tells whether all its required fields are set. */
public interface MessageLiteOrBuilder {
    boolean isInitialized();
}
