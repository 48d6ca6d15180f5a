package unnamed;

/** A value a suspending step keeps in its continuation across a suspension. */
public final class SpilledState {
}
