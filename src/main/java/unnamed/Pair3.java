/*
 * Holds a FirstValue and a SecondValue in final fields, each set once in the constructor.
 */
package unnamed;

public final class Pair3 {
    public final FirstValue first;
    public final SecondValue second;

    public Pair3(FirstValue firstValue, SecondValue secondValue) {
        this.first = firstValue;
        this.second = secondValue;
    }
}
