package unnamed;

/** A shader that a ShaderBuilder copies or derives with another alpha, colours or filter. */
public final class Shader2 {
}
