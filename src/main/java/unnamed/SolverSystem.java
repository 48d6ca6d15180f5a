package unnamed;

/** The linear system that a solver's rows and variables belong to. */
public final class SolverSystem {
}
