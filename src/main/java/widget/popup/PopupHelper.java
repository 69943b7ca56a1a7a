package widget.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.midelio.gun.pistol.fire.screen.lock.R;

/**
 * Builds one menu popup on demand and keeps it until dismiss. Gravity, modal, callback and anchor
 * are copied into the popup only when getPopup builds it.
 */
public class PopupHelper {

    public final int styleRes;
    public final Context context;
    public final MenuModel menu;
    public final boolean isCompact;
    public MenuPopup popup;

    public int gravity = Gravity.START;
    public View anchorView;

    public boolean modal;

    public MenuCallback callback;

    public PopupHelper(int styleRes, Context context, View anchorView, MenuModel menu, boolean isCompact) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.isCompact = isCompact;
        this.styleRes = styleRes;
    }

    /**
     * Never builds a popup. It is false until getPopup has run.
     */
    public final boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * The first call creates the popup. Later calls return the same instance until dismiss clears
     * the reference.
     */
    public final MenuPopup getPopup() {
        if (popup == null) {
            final Context context = this.context;
            /*
             * Screens whose smallest side reaches the threshold dimension get the cascading popup,
             * all others the standard one.
             */
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point displaySize = new Point();
            display.getRealSize(displaySize);
            // Smallest side in pixels, whatever the orientation: a 1080x2340 screen gives 1080
            // either way. getRealSize includes the system bars.
            final int smallestWidth = Math.min(displaySize.x, displaySize.y);
            boolean xLarge = smallestWidth >= context.getResources().getDimensionPixelSize(R.dimen.cascading_menus_min_smallest_width);
            if (xLarge) {
                popup = new CascadingPopup(context, anchorView, styleRes, isCompact);
            }
            else {
                popup = new StandardPopup(styleRes, context, anchorView, menu, isCompact);
            }

            // Both popup types get the same menu, dismiss listener, anchor and settings.
            popup.addMenu(menu);
            popup.setOnDismissListener(internalDismissListener);
            popup.setAnchorView(anchorView);
            popup.setCallback(callback);
            popup.setModal(modal);
            popup.setGravity(gravity);
        }

        return popup;
    }

    /**
     * Shows the actual popup window with the menu contained in the current popup helper.
     *
     * @param xOffset the horizontal offset of the popup window
     * @param yOffset the vertical offset of the popup window
     * @param useOffsets true if the above offsets are to be used. If false, the default position
     *                      of the popup will be used.
     * @param overlapAnchor true if the popup can overlap its anchor view, false otherwise
     */
    public final void show(int xOffset, int yOffset, boolean useOffsets, boolean overlapAnchor) {
        // This call may build the popup, so the settings below apply to the instance that is
        // shown.
        MenuPopup popup = getPopup();
        popup.setOverlapAnchor(overlapAnchor);
        if (useOffsets) {
            // START and END resolve against the anchor's layout direction, so START in a
            // right-to-left layout counts as right.
            final boolean hGrav = (Gravity.getAbsoluteGravity(gravity,
                    anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK)
                    == Gravity.RIGHT;
            if (hGrav) {
                // With right gravity, shift by the anchor's width
                xOffset -= anchorView.getWidth();
            }

            popup.setHorizontalOffset(xOffset);
            popup.setVerticalOffset(yOffset);

            // Bounds of a 48dp touch area centred on the offset point
            final int touchTarget = (int) (48 * context.getResources().getDisplayMetrics().density / 2);
            popup.epicenterBounds = new Rect(xOffset - touchTarget, yOffset - touchTarget,
                    xOffset + touchTarget, yOffset + touchTarget);
        }
        popup.show();
    }

    public void dismiss() {
        // With the reference dropped, the next show or getPopup builds a new popup using the
        // current settings.
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public PopupDismissListener dismissListener;
    /**
     * getPopup gives this listener to every popup it builds.
     */
    public final PopupDismissListener internalDismissListener = new PopupDismissListener(this);
}
