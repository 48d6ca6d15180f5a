package unnamed;

import java.util.List;

/**
 * One capture request's setup: its target surfaces, its options, its template, the callbacks told
 * of its captures and the tags it carries.
 */
public final class CaptureSetup {
    public final List surfaces;
    public final CaptureConfig options;
    public final int templateType;
    public final List callbacks;
    public final TagBundle tags;

    public CaptureSetup(List surfaces, CaptureConfig options, int templateType, List callbacks, TagBundle tags) {
        this.surfaces = surfaces;
        this.options = options;
        this.templateType = templateType;
        this.callbacks = callbacks;
        this.tags = tags;
    }
}
