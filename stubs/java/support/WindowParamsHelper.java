// Stand-in for AndroidX core's window-params helper for the display cutout mode.
package support;

import android.view.WindowManager;

public final class WindowParamsHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
