package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import org.xmlpull.v1.XmlPullParser;

/**
 * A size variant of a StateSet State: the constraints to use while the layout's width and height
 * lie inside its region. A bound left unset does not limit the region.
 */
public final class VariantEntry {
    public int constraintId = -1;
    public float minWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxWidth = Float.NaN;
    public float maxHeight = Float.NaN;

    public VariantEntry(Context context, XmlPullParser parser) {
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
        for (int i = 0; i < attributes.getIndexCount(); i++) {
            int index = attributes.getIndex(i);
            if (index == R.styleable.Variant_constraints) {
                constraintId = attributes.getResourceId(index, constraintId);
            } else if (index == R.styleable.Variant_region_heightLessThan) {
                maxHeight = attributes.getDimension(index, maxHeight);
            } else if (index == R.styleable.Variant_region_heightMoreThan) {
                minHeight = attributes.getDimension(index, minHeight);
            } else if (index == R.styleable.Variant_region_widthLessThan) {
                maxWidth = attributes.getDimension(index, maxWidth);
            } else if (index == R.styleable.Variant_region_widthMoreThan) {
                minWidth = attributes.getDimension(index, minWidth);
            }
        }
        attributes.recycle();
    }

    public boolean matches(float width, float height) {
        if (!Float.isNaN(minWidth) && width < minWidth) {
            return false;
        }
        if (!Float.isNaN(minHeight) && height < minHeight) {
            return false;
        }
        if (!Float.isNaN(maxWidth) && width > maxWidth) {
            return false;
        }
        return Float.isNaN(maxHeight) || height <= maxHeight;
    }
}
