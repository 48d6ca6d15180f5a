package unnamed;

/** One node of the emoji sequence tree: the metadata of the emoji whose sequence ends here. */
public final class EmojiNode {
    public CmapTable metadata;
}
