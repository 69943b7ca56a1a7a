/*
 * Starts the lock service under Robolectric and broadcasts screen-off. The service runs in the
 * foreground, then opens the PIN lock screen when PinCodeLockScreen is set, else the simple one
 * when SimpleLockScreen is set, else nothing. It stops reacting once destroyed.
 */
package com.midelio.gun.pistol.fire.screen.lock.midelio_service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.midelio.gun.pistol.fire.screen.lock.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    ServiceController<?> start() {
        return Robolectric.buildService(Midelio_LockScreenService.class).create().startCommand(0, 1);
    }

    Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast reaches the receiver only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    void assertOpens(Class<?> screen) {
        Intent i = screenOff();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // Starting an activity from outside an activity needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void screenOffOpensChosenLockScreenInForeground() {
        prefs.edit().putBoolean("PinCodeLockScreen", true).putBoolean("SimpleLockScreen", true).commit();
        assertNotNull(shadowOf(start().get()).getLastForegroundNotification());
        // With both flags set, the PIN lock wins.
        assertOpens(Midelio_PinLockScreenActivity.class);
        prefs.edit().putBoolean("PinCodeLockScreen", false).commit();
        assertOpens(Midelio_SimpleLockScreen.class);
    }

    @Test
    public void noLockChosenOrServiceDestroyedOpensNothing() {
        ServiceController<?> c = start();
        assertNull(screenOff());
        prefs.edit().putBoolean("SimpleLockScreen", true).commit();
        // The service is destroyed after a lock is enabled, so the null check below shows that the
        // receiver no longer acts.
        c.destroy();
        assertNull(screenOff());
    }
}
