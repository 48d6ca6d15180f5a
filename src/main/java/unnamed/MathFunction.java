package unnamed;

/** A function of an expression evaluator: its valid argument counts and its value. */
public interface MathFunction {
    boolean acceptsArgCount(int count);

    double evaluate(double[] args, int count);
}
