/*
 * Contract for an object that builds and refreshes a menu's views, reports to a callback, and
 * handles submenus, closing, and expanding or collapsing action views.
 */
package widget.popup;

import android.content.Context;

public interface MenuPresenter {

    void initForMenu(Context context, MenuModel menu);

    void setCallback(MenuCallback callback);

    void updateMenuView();

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean collapseItemActionView(MenuItemModel item);

    boolean onSubMenuSelected(SubMenuModel subMenu);

    boolean flagActionItems();

    boolean expandItemActionView(MenuItemModel item);
}
