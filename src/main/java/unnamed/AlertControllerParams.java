/*
 * Creates appcompat's AlertController by reflection and drives it through its non-public fields
 * and methods. The constructor builds the controller and copies its list layout ids. Callers then
 * fill the public fields, and installContent pushes them into the controller and reads back the
 * views it created. Any reflective failure becomes an IllegalStateException at first use.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.lang.reflect.Constructor;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * The content of an alert dialog (title, icon, message, buttons, list, custom view), laid out by
 * appcompat's own alert controller when the dialog is created.
 */
public final class AlertControllerParams {
    public final Object controller;
    public final Window window;
    /**
     * Callers fill these before installContent. Only non-null values and a non-zero layout id are
     * passed on, apart from the three list fields.
     */
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public ImageView iconView;
    public CharSequence message;
    public TextView messageView;
    public int listLayout;
    public int singleChoiceItemLayout;
    public int listItemLayout;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    public View view;
    public int viewLayoutResId;
    public boolean viewSpacingSpecified;

    public AlertControllerParams(Context context, AppCompatDialog dialog, Window window) {
        this.window = window;
        try {
            // getConstructor finds only a public constructor with exactly these three parameter
            // types.
            Constructor<?> constructor = Class.forName("androidx.appcompat.app.AlertController")
                    .getConstructor(Context.class, AppCompatDialog.class, Window.class);
            constructor.setAccessible(true);
            this.controller = constructor.newInstance(context, dialog, window);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The layout ids are copied once here; later changes to these fields are never written
        // back to the controller.
        this.listLayout = (Integer) read("mListLayout");
        this.singleChoiceItemLayout = (Integer) read("mSingleChoiceItemLayout");
        this.listItemLayout = (Integer) read("mListItemLayout");
    }

    public Object read(String field) {
        try {
            return FieldUtils.readField(controller, field, true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Matches the method by name and by the classes of the argument objects. Calls that pass nulls
     * or have overloads spell out their parameter types instead.
     */
    public Object call(String method, Object... args) {
        try {
            return MethodUtils.invokeMethod(controller, true, method, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        try {
            // The types are given explicitly because the two null arguments carry no class to
            // match on.
            MethodUtils.invokeMethod(controller, true, "setButton", new Object[] {which, text, listener, null, null},
                    new Class[] {int.class, CharSequence.class, DialogInterface.OnClickListener.class, android.os.Message.class, Drawable.class});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Button getButton(int which) {
        return (Button) call("getButton", which);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // Forwards the title right away as well as storing it, so the controller already has it
        // before installContent.
        call("setTitle", title);
    }

    /** Hands the collected content to the controller and lets it build the dialog's views. */
    public void installContent() {
        try {
            // A custom title view wins over the text title. With neither set, the controller keeps
            // its own.
            if (customTitleView != null) {
                call("setCustomTitle", customTitleView);
            } else if (title != null) {
                call("setTitle", title);
            }
            if (icon != null) {
                MethodUtils.invokeMethod(controller, true, "setIcon", new Object[] {icon}, new Class[] {Drawable.class});
            }
            if (message != null) {
                call("setMessage", message);
            }
            // A view object wins over a layout id; a layout id of 0 means none.
            if (view != null) {
                MethodUtils.invokeMethod(controller, true, "setView", new Object[] {view}, new Class[] {View.class});
            } else if (viewLayoutResId != 0) {
                MethodUtils.invokeMethod(controller, true, "setView", new Object[] {viewLayoutResId}, new Class[] {int.class});
            }
            // These three are written every time, so a null adapter or list view and the checked
            // item -1 overwrite whatever the controller held.
            FieldUtils.writeField(controller, "mAdapter", adapter, true);
            FieldUtils.writeField(controller, "mCheckedItem", checkedItem, true);
            FieldUtils.writeField(controller, "mListView", listView, true);
            // This must follow the setters above, so that the controller lays out the content just
            // handed to it.
            call("installContent");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // These are read back only after installContent; until then they stay null.
        titleView = (TextView) read("mTitleView");
        iconView = (ImageView) read("mIconView");
        messageView = (TextView) read("mMessageView");
    }
}
