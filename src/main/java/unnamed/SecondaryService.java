package unnamed;

/** The second service a ServiceHolder keeps. */
public interface SecondaryService {
}
