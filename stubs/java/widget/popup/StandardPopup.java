// Stand-in for AppCompat's standard menu popup: a single-menu MenuPopup.
package widget.popup;

import android.content.Context;
import android.view.View;

public class StandardPopup extends MenuPopup {

    public StandardPopup(int styleRes, Context context, View anchor, MenuModel menu, boolean isCompact) {
        super(context, anchor, styleRes, isCompact);
        this.menu = menu;
    }
}
