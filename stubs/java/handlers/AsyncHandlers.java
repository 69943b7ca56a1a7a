// Stand-in for AndroidX core's HandlerCompat.createAsync.
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        // Needs API 28, unlike HandlerCompat, which falls back on older releases.
        return Handler.createAsync(looper);
    }
}
