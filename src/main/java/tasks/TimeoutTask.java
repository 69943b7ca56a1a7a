package tasks;

import android.content.Intent;
import android.content.SharedPreferences;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_LockSettingPreference;
import com.midelio.gun.pistol.fire.screen.lock.Midelio_PermissionScreen1;
import com.midelio.gun.pistol.fire.screen.lock.Midelio_PermissionScreen2;
import com.midelio.gun.pistol.fire.screen.lock.Midelio_Splash;

/**
 * Leaves the splash for the first permission step not yet done, or the settings screen.
 */
public final class TimeoutTask implements Runnable {
    public final Midelio_Splash splash;

    public TimeoutTask(Midelio_Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        SharedPreferences preferences = splash.preferences;
        Class<?> next;
        if (!preferences.getBoolean("_first_Perm1", false)) {
            next = Midelio_PermissionScreen1.class;
        } else if (!preferences.getBoolean("ScreenNxt", false)) {
            next = Midelio_PermissionScreen2.class;
        } else {
            next = Midelio_LockSettingPreference.class;
        }
        splash.startActivity(new Intent(splash, next));
        splash.finish();
    }
}
