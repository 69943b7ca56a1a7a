// Stand-in for AndroidX core's ViewCompat.setOnApplyWindowInsetsListener.
package insets;

import android.view.View;

import core.InsetsData;
import core.InsetsListener;

public final class InsetsHelper {
    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        // A null listener throws here once insets arrive, whereas ViewCompat clears the listener.
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyInsets(v, new InsetsData(insets)).windowInsets);
    }
}
