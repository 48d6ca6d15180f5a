package unnamed;

import android.view.View;

/** An action run on a view, such as moving a pager one page. */
public interface ViewCommand {
    boolean advancePage(View page);
}
