package common;

import android.app.Activity;

/**
 * Holds a screen for its PIN pad and sound listener, or a value handed between setup steps.
 */
public final class ScreenHost {
    public final int kind;
    public Activity activity;
    public Object value;

    public ScreenHost(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public ScreenHost(int kind, boolean unused) {
        this.kind = kind;
    }
}
