package unnamed;

/** The camera input that one processed output is made from; handed on to the output as it is. */
public final class OutputSpec {
}
