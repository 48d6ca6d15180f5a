/*
 * A MessageBase with nothing added, built either from a WindowInsetsCompat or empty.
 */
package unnamed;

public final class PlainMessage extends MessageBase {
    public PlainMessage(WindowInsetsCompat source) {
        super(source);
    }

    public PlainMessage() {
        super();
    }
}
