package unnamed;

/** What a row of the settings screen's return-rule list reaches back to: the screen that shows the rules. */
public final class AnimationHolder implements AnimationSource {

    public final Object activity;
    public final byte kind;
    /** The built list, when this holds a builder's result. */
    public Object list;
    public Object callbackHolder;
    /** The play-services Task whose completion a CompletionSource built on this holder waits for. */
    public Object target;

    public AnimationHolder(byte kind) {
        this(null, kind);
    }

    public AnimationHolder(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
