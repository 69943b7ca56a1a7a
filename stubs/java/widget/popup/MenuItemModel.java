// Stand-in for AppCompat's menu item: an item with a title.
package widget.popup;

public class MenuItemModel {

    public CharSequence title;

    public MenuItemModel(CharSequence title) {
        this.title = title;
    }
}
