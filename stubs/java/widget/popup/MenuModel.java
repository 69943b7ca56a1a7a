// Stand-in for AppCompat's menu builder: a plain list of titled items.
package widget.popup;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {

    public final List<MenuItemModel> items = new ArrayList<>();

    public MenuItemModel add(CharSequence title) {
        MenuItemModel item = new MenuItemModel(title);
        items.add(item);
        return item;
    }
}
