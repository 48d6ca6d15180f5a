package unnamed;

/** The owner of a collector: the holder whose entries a collecting TypedHolder keeps. */
public class CollectorHolder {
}
