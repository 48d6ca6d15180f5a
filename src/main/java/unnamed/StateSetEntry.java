/*
 * Reads one State element's attributes at the parser's current position through the State
 * styleable. It keeps the android:id and constraints resource ids, and either stays -1 when its
 * attribute is absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * One State of a StateSet resource: its id, the constraints it applies and its size variants.
 */
public final class StateSetEntry {
    public int id = -1;
    public int constraintId = -1;
    public final ArrayList variants = new ArrayList();

    public StateSetEntry(Context context, XmlPullParser parser) {
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
        // getIndexCount covers only the attributes present in the XML, so an absent one never
        // overwrites its -1 default.
        for (int i = 0; i < attributes.getIndexCount(); i++) {
            int index = attributes.getIndex(i);
            if (index == R.styleable.State_android_id) {
                id = attributes.getResourceId(index, id);
            } else if (index == R.styleable.State_constraints) {
                constraintId = attributes.getResourceId(index, constraintId);
            }
        }
        // recycle hands the TypedArray back to the framework, so it must not be read after this.
        attributes.recycle();
    }
}
