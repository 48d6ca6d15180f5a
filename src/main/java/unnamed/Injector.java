package unnamed;

/** Injects the dependencies that an extension provider supplies. */
public final class Injector {
}
