package unnamed;

/** An output that holds a surface until released; release runs once. */
public abstract class tu4 {
    public boolean released;

    public abstract void release();
}
