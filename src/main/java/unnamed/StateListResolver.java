/*
 * Maps view state sets to corner sizes. Entries are added through addState or parsed from XML
 * "item" elements, and resolve returns the value of the first entry whose spec matches. Specs and
 * values live in two parallel arrays that grow together; size counts the slots in use. A separate
 * default value covers the case where no entry matches.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.google.android.material.shape.CornerSize;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListResolver {
    /**
     * Set by the first addState call and by any later call with an empty spec, so the last
     * empty-spec entry wins.
     */
    public CornerSize defaultValue;
    public int size;
    public int[][] stateSpecs = new int[10][];
    public CornerSize[] values = new CornerSize[10];

    /**
     * The single wildcard entry also becomes the default, because it is the first entry added.
     */
    public static StateListResolver fromDefault(CornerSize value) {
        StateListResolver resolver = new StateListResolver();
        resolver.addState(StateSet.WILD_CARD, value);
        return resolver;
    }

    public final void addState(int[] stateSpec, CornerSize value) {
        if (this.size == 0 || stateSpec.length == 0) {
            this.defaultValue = value;
        }
        int count = this.size;
        int[][] specs = this.stateSpecs;
        // Both arrays grow by ten from the same count so their indexes stay aligned; for example,
        // adding the eleventh entry grows capacity from 10 to 20.
        if (count >= specs.length) {
            int newCapacity = count + 10;
            int[][] newSpecs = new int[newCapacity][];
            System.arraycopy(specs, 0, newSpecs, 0, count);
            this.stateSpecs = newSpecs;
            CornerSize[] newValues = new CornerSize[newCapacity];
            System.arraycopy(this.values, 0, newValues, 0, count);
            this.values = newValues;
        }
        int[][] currentSpecs = this.stateSpecs;
        int index = this.size;
        currentSpecs[index] = stateSpec;
        this.values[index] = value;
        this.size = index + 1;
    }

    /**
     * Entries are tried in insertion order, so a more specific spec must be added before a broader
     * one that also matches.
     */
    public final CornerSize resolve(int[] state) {
        int[][] specs = this.stateSpecs;
        int index = 0;
        while (true) {
            if (index >= this.size) {
                index = -1;
                break;
            } else if (StateSet.stateSetMatches(specs[index], state)) {
                break;
            } else {
                index++;
            }
        }
        // Second pass takes the first entry whose spec matches an empty state set; the default
        // value is used only when this pass also finds nothing.
        if (index < 0) {
            // fall back to the first entry that matches any state
            int[] wildCard = StateSet.WILD_CARD;
            int[][] wildSpecs = this.stateSpecs;
            int wildIndex = 0;
            while (wildIndex < this.size) {
                if (StateSet.stateSetMatches(wildSpecs[wildIndex], wildCard)) {
                    index = wildIndex;
                    break;
                }
                wildIndex++;
            }
        }
        if (index < 0) {
            return this.defaultValue;
        }
        return this.values[index];
    }

    public final void parseItems(
            Context context,
            XmlResourceParser xmlResourceParser,
            AttributeSet attributeSet,
            Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Target depth is one below the start tag. The loop stops at end of document (event 1), or
        // at an end tag (event 3) shallower than the target.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            if (next != 1) {
                int currentDepth = xmlResourceParser.getDepth();
                if (currentDepth < depth && next == 3) {
                    return;
                }
                // Only "item" start tags (event 2) at the child level or above are read; deeper
                // tags are skipped.
                if (next == 2 && currentDepth <= depth && xmlResourceParser.getName().equals("item")) {
                    Resources resources = context.getResources();
                    int[] attrs = StyleableIds.itemAttrs;
                    TypedArray obtainAttributes;
                    // Without a theme, attributes are read from resources alone, so theme
                    // attribute references are not resolved.
                    if (theme == null) {
                        obtainAttributes = resources.obtainAttributes(
                                attributeSet, attrs);
                    } else {
                        obtainAttributes = theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                    }
                    // Reads attribute index 5 of itemAttrs and falls back to a fixed zero corner
                    // size; the TypedArray is recycled right after.
                    CornerSize resolve =
                            CornerSizeResolver.resolve(obtainAttributes, 5, new FixedCornerSize(0.0f));
                    obtainAttributes.recycle();
                    int attributeCount = attributeSet.getAttributeCount();
                    int[] states = new int[attributeCount];
                    int count = 0;
                    // Each remaining attribute becomes one state id, positive when its boolean
                    // value is true and negated when false; for example, id 100 with value false
                    // is stored as -100.
                    for (int i = 0; i < attributeCount; i++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(i);
                        // the item's own value attribute is not a state
                        if (attributeNameResource != 2130968998) {
                            int nextCount = count + 1;
                            if (!attributeSet.getAttributeBooleanValue(i, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            states[count] = attributeNameResource;
                            count = nextCount;
                        }
                    }
                    // trimStateSet cuts the array to the count entries actually filled.
                    addState(StateSet.trimStateSet(states, count), resolve);
                }
            } else {
                return;
            }
        }
    }
}
