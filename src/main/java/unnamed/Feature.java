package unnamed;

/** A feature a Candidate offers; an OrderedRegistry ranks them. */
public interface Feature {
}
