/*
 * Base class that carries a fixed text, which toString returns unchanged.
 */
package unnamed;

public abstract class TextLabel {
    public final String text;

    public TextLabel(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
