package common;

import android.app.Activity;

/**
 * Holds a screen for its PIN pad and sound listener.
 */
public final class ScreenHost {
    public final int kind;
    public Activity activity;

    public ScreenHost(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
