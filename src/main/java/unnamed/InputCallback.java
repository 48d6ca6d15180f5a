package unnamed;

/**
 * Receives the text a user entered in a dialog.
 */
public interface InputCallback {
    void onInput(String text);
}
