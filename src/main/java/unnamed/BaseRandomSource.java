package unnamed;

import java.util.Random;

/** A source of random numbers: each subclass says which java.util.Random it draws from. */
public abstract class BaseRandomSource {
    public final int kind;

    public BaseRandomSource(int kind) {
        this.kind = kind;
    }

    public abstract Random newRandom();
}
