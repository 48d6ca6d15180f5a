/*
 * Keeps the cursor state for walking an emoji node tree: the root, the current node, the matched
 * depth, the last codepoint and a state byte that starts at 1. reset moves back to the root.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiSequenceReader {
    public EmojiNode matchedNode;
    public int lastCodepoint;
    public int matchDepth;
    public byte state = 1;
    public final EmojiNode rootNode;
    public EmojiNode currentNode;

    public EmojiSequenceReader(EmojiNode rootNode) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        // reset leaves matchedNode and lastCodepoint as they were.
        this.matchDepth = 0;
    }

    public final boolean hasVariationSelector() {
        MapIterator item = this.currentNode.metadata.getTableView();
        // readShort(6) gives an offset into the current node's metadata. When it is 0, or the byte
        // it points to is 0, the answer depends only on the last codepoint.
        int readShort = item.readShort(6);
        if (readShort == 0 || ((ByteBuffer) item.data).get(readShort + item.index) == 0) {
            // 65039 is U+FE0F, the emoji presentation selector
            return this.lastCodepoint == 65039;
        }
        return true;
    }
}
