/*
 * Navigation bar item view that gives its base class fixed resource ids for the item layout and
 * the default margin.
 */
package unnamed;

import android.content.Context;
import com.google.android.material.navigation.NavigationBarItemView;

public final class ItemLayoutView extends NavigationBarItemView {

    @Override
    public int getItemDefaultMarginResId() {
        return 2131165437;
    }

    @Override
    public int getItemLayoutResId() {
        return 2131492971;
    }

    public ItemLayoutView(Context context) {
        super(context);
    }
}
