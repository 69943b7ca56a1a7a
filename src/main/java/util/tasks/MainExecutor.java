/*
 * Process-wide holder created on class load with a new Delegate and the main looper; callers share
 * the static instance.
 */
package util.tasks;

import android.os.Looper;

import items.Delegate;

public final class MainExecutor {
    public static final MainExecutor instance;

    static {
        instance = new MainExecutor(new Delegate(), Looper.getMainLooper());
    }

    public final Delegate delegate;

    public MainExecutor(Delegate delegate, Looper looper) {
        this.delegate = delegate;
    }
}
