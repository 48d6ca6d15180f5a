package unnamed;

import java.util.List;

/** A candidate with the features it offers. */
public final class Candidate {
    public final List features;

    public Candidate(List features) {
        this.features = features;
    }
}
