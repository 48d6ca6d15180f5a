package unnamed;

/** What a delegating source hands its reads on to. */
public interface SourceDelegate {
}
