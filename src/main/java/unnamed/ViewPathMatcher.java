package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Finds the views of an activity that a codeless event's view path names.
 */
public final class ViewPathMatcher {
    public final WeakReference<View> rootView;
    public final Handler handler;
    public final HashSet<String> listenerSet;
    public final String activityName;

    public ViewPathMatcher(View rootView, Handler handler, HashSet<String> listenerSet, String activityName) {
        this.rootView = new WeakReference<>(rootView);
        this.handler = handler;
        this.listenerSet = listenerSet;
        this.activityName = activityName;
    }

    /**
     * The views under view that match path from level on; view stands at index in its parent (-1 at
     * the start) and mapKey names its place, as "Root.0.2".
     */
    public static List<ViewRef> findMatchingViews(View view, List<PathElement> path, int level, int index, String mapKey) {
        List<ViewRef> result = new ArrayList<>();
        if (view == null || level >= path.size()) {
            return result;
        }
        PathElement element = path.get(level);
        if (!view.getClass().getSimpleName().equals(element.className)
                || (element.index != -1 && index != -1 && element.index != index)) {
            return result;
        }
        if (level == path.size() - 1) {
            result.add(new ViewRef(view, mapKey));
            return result;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                result.addAll(findMatchingViews(group.getChildAt(i), path, level + 1, i, mapKey + "." + i));
            }
        }
        return result;
    }
}
