package unnamed;

/** The parameters a MapProvider builds its map for. */
public interface ParameterSource {
}
