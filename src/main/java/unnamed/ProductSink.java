package unnamed;

/**
 * The products DAO as the app database hands it out; DialogActionHandler is the implementation.
 */
public interface ProductSink {
}
