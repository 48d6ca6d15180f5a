package unnamed;

/** A math function of the expression evaluator: which argument counts it takes and its value. */
public interface ArityFunction {
    boolean acceptsArity(int count);

    double evaluate(double[] args, int count);
}
