package unnamed;

/** The first service a ServiceHolder keeps. */
public interface PrimaryService {
}
