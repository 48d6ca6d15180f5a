package unnamed;

/** A choice between two steps made once: SwitchTask runs the first while condition holds, else the second. */
public final class ConditionalTask {
    public boolean condition;
}
