package unnamed;

/** Maps a finished result to the value handed on. */
public interface ResultReceiver {
    Object handle(Result result);
}
