/*
 * Plain mutable holder for one item's view state: boolean flags, a position, a start and end
 * index, header and footer views, a mode byte, menu references, a saved Bundle and an adapter. It
 * has no behavior, so callers read and set the fields directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ItemViewState {
   public boolean selected;
   public boolean pressed;
   public boolean visible;
   public boolean expanded;
   public int position;
   public boolean dirty;
   public int startIndex;
   public int endIndex;
   public View headerView;
   public View footerView;
   public byte mode;
   public androidx.appcompat.view.menu.MenuBuilder itemHolder;
   public androidx.appcompat.view.menu.ListMenuPresenter itemState;
   public android.content.Context itemInfo;
   public Bundle savedState;
   public ItemAdapter adapter;
}
