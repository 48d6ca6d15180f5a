package unnamed;

/** A row of the linear solver's equations that refers to solver variables. */
public interface EquationRow {
    /** Replaces the row's uses of row's pivot variable by row's terms. */
    void substituteRow(SolverSystem system, EquationRow row, boolean removeFromDefinition);

    /** Replaces the row's uses of a variable that is now set by its value. */
    void substituteVariable(SolverSystem system, SolverVariable variable, boolean removeFromDefinition);
}
