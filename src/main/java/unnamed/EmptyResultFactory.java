package unnamed;

/** Makes the result to hand back for a request that yields nothing. */
public interface EmptyResultFactory {
    PartResult createEmpty(PartRequest request);
}
