package unnamed;

/** The filter a ShaderBuilder applies to a shader. */
public final class Filter {
}
