/*
 * Holds one built capture request as a fixed record. EMPTY stands for a request with nothing set:
 * template -1, no surfaces or callbacks, and the empty tag bundle.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One capture request's setup as built: its surfaces, options, template, callbacks and tags.
 */
public final class CaptureSnapshot {
    public static final CaptureSnapshot EMPTY = new CaptureSnapshot(new ArrayList(), ImmutableOptions.from(MutableOptions.create()), -1,
            new ArrayList(), TagBundle.EMPTY);
    public final List surfaces;
    public final CaptureConfig options;
    public final int templateType;
    public final List callbacks;
    public final TagBundle tagBundle;

    public CaptureSnapshot(ArrayList surfaces, CaptureConfig options, int templateType, ArrayList callbacks, TagBundle tagBundle) {
        // Both lists are kept as read-only views of the given lists; a view still shows later
        // changes made through the original list.
        this.surfaces = Collections.unmodifiableList(surfaces);
        this.options = options;
        this.templateType = templateType;
        this.callbacks = Collections.unmodifiableList(callbacks);
        this.tagBundle = tagBundle;
    }
}
