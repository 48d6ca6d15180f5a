package unnamed;

/** Told once a step of a social SDK login has finished, whether it worked or not. */
public interface LoginListener {
    void onComplete();
}
