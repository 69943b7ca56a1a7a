// Stand-in for AppCompat's sub menu: a menu opened from an item of another menu.
package widget.popup;

public class SubMenuModel extends MenuModel {
}
