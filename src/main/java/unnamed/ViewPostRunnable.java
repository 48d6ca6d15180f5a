package unnamed;

import cn.ixmetec.hxhapp.ui.CustomBottomNavigationView;

/**
 * Work a view posts to the UI thread; kind 0 animates the bottom navigation's items to the selection.
 */
public final class ViewPostRunnable implements Runnable {
    public final CustomBottomNavigationView view;

    public final byte kind;

    public ViewPostRunnable(CustomBottomNavigationView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                view.animateItems();
                break;
            default:
                break;
        }
    }
}
