package unnamed;

/** Told when a menu closes and when one of its submenus opens. */
public interface MenuPresenterListener {
    void onMenuStateChanged(MenuModel menu, boolean streaming);

    boolean onSubMenuOpened(MenuModel menu);
}
