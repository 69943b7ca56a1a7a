// Stand-in for AndroidX core's ViewCompat static state.
package insets;

import java.util.WeakHashMap;

public final class ViewTagHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
