// Stand-in for AppCompat's popup helper dismiss listener: a closed popup window dismisses its helper.
package widget.popup;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final PopupHelper helper;

    public PopupDismissListener(PopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.dismiss();
    }
}
