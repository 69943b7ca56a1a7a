package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Lock settings, all in the default preferences, under the keys the listeners also read directly.
 */
public final class LockPrefs {
    public static boolean isSimpleLockOn(Context context) {
        return prefs(context).getBoolean("SimpleLockScreen", false);
    }

    public static void setSimpleLockOn(Context context, boolean on) {
        prefs(context).edit().putBoolean("SimpleLockScreen", on).apply();
    }

    public static void setPinLockOn(Context context, boolean on) {
        prefs(context).edit().putBoolean("PinCodeLockScreen", on).apply();
    }

    public static void setLockServiceOn(Context context, boolean on) {
        prefs(context).edit().putBoolean("LockService", on).apply();
    }

    public static boolean isSoundOn(Context context) {
        return prefs(context).getBoolean("_Sound", true);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
