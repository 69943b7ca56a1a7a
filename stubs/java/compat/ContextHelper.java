// Stand-in for AndroidX core's ContextCompat.startForegroundService.
package compat;

import android.content.Context;
import android.content.Intent;

public final class ContextHelper {
    public static void startForegroundService(Context context, Intent intent) {
        // No fallback to startService on older Android, unlike AndroidX.
        context.startForegroundService(intent);
    }
}
