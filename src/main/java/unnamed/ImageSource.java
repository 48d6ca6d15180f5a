/*
 * Describes a source object with tags, names, bounds, per-index status, item lists and value
 * holders, plus an execute method that takes an executor and a callback.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface ImageSource {
    Set getTags();

    String getTitle();

    Rect getBounds();

    boolean isEnabled();

    int getStatusAt(int index);

    int getCount();

    boolean isVisible();

    void execute(Executor executor, TaskCallback callback);

    /**
     * Defaults to the object itself unless an implementation returns another one.
     */
    default ImageSource getImplementation() {
        return this;
    }

    int getIndex();

    ValueHolder getPrimaryHolder();

    Set getNames();

    ValueHolder getSecondaryHolder();

    void setListener(TeamDao listener);

    List getItemsAt(int index);

    ComponentRegistry getResult();

    boolean isLoaded();

    Object getValue();

    /**
     * The callback is stored in a static field of CallbackHolder, so all implementations share it
     * and the latest call replaces any earlier one.
     */
    default void setCallback(ExecutorBase callback) {
        CallbackHolder.callback = callback;
    }

    String getDescription();

    boolean addAll(ArrayList items);
}
