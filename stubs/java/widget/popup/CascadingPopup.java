// Stand-in for AppCompat's cascading menu popup (large screens): a MenuPopup given its menu by addMenu.
package widget.popup;

import android.content.Context;
import android.view.View;

/**
 * Shows one list; AppCompat's cascades submenus.
 */
public class CascadingPopup extends MenuPopup {

    public CascadingPopup(Context context, View anchor, int styleRes, boolean isCompact) {
        super(context, anchor, styleRes, isCompact);
    }
}
