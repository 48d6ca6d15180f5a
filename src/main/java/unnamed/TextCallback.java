package unnamed;

/** Receives text read by a scanner or typed in, to be split into the fields it fills. */
public interface TextCallback {
    void onTextReceived(String text);
}
