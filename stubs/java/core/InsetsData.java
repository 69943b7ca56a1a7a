// Stand-in for AndroidX core's WindowInsetsCompat over the framework's WindowInsets.
package core;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.InsetValues;

public final class InsetsData {
    public final WindowInsets windowInsets;
    public final Impl impl = new Impl();

    public InsetsData(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }

    public final class Impl {
        // The type bits (status bars 1, navigation bars 2, caption bar 4, cutout 128) are the
        // framework's own.
        public InsetValues getInsets(int typeMask) {
            // Calls the framework getInsets, which needs API 30, unlike WindowInsetsCompat, which
            // also serves older releases.
            Insets insets = windowInsets.getInsets(typeMask);
            return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
        }
    }
}
