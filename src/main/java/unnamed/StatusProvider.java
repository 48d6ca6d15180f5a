package unnamed;

/** Gives the status code that stands for a result. */
public interface StatusProvider {
    Object handle(Result result);
}
