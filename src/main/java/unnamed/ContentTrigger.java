package unnamed;

/** A job that runs when watched content changes. */
public final class ContentTrigger extends JobTrigger {
}
