// Stand-in for AndroidX core's WindowCompat.
package window;

import android.view.Window;

public final class WindowHelper {
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        // Needs API 30; WindowCompat also serves older releases.
        window.setDecorFitsSystemWindows(fits);
    }
}
