// Stand-in for AppCompat's menu popup: shows the menu's items in a framework ListPopupWindow.
package widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuPopup {

    public final Context context;
    public final int styleRes;
    public final boolean isCompact;
    public MenuModel menu;
    public View anchorView;
    public PopupDismissListener dismissListener;
    public MenuCallback callback;
    public boolean modal;
    public int gravity = Gravity.START;
    public boolean overlapAnchor;
    public int horizontalOffset;
    public int verticalOffset;
    public Rect epicenterBounds;
    public ListPopupWindow window;

    protected MenuPopup(Context context, View anchorView, int styleRes, boolean isCompact) {
        this.context = context;
        this.anchorView = anchorView;
        this.styleRes = styleRes;
        this.isCompact = isCompact;
    }

    public void addMenu(MenuModel menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupDismissListener listener) {
        dismissListener = listener;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOverlapAnchor(boolean overlapAnchor) {
        this.overlapAnchor = overlapAnchor;
    }

    public void setHorizontalOffset(int offset) {
        horizontalOffset = offset;
    }

    public void setVerticalOffset(int offset) {
        verticalOffset = offset;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        List<CharSequence> titles = new ArrayList<>();
        if (menu != null) {
            for (MenuItemModel item : menu.items) {
                titles.add(item.title);
            }
        }
        window = styleRes != 0 ? new ListPopupWindow(context, null, 0, styleRes) : new ListPopupWindow(context);
        // Titles only, and a tap does nothing here; AppCompat's popup performs the item's action
        // and closes.
        window.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        window.setAnchorView(anchorView);
        // overlapAnchor and epicenterBounds never reach the window, unlike AppCompat, which uses
        // them to place and animate the popup.
        window.setDropDownGravity(gravity);
        window.setModal(modal);
        window.setHorizontalOffset(horizontalOffset);
        window.setVerticalOffset(verticalOffset);
        // The callback is never called; AppCompat's popup reports closing to it.
        window.setOnDismissListener(dismissListener);
        window.show();
    }
}
