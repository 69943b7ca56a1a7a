/*
 * Tests the splash screen and the two permission screens, whose progress is kept as flags in the
 * PermissionPreference file: _first_Perm1 after the overlay step and ScreenNxt after the
 * notification listener step. The splash opens the first unfinished screen, or the lock settings
 * once both flags are set. allow() drives a permission screen through its button, the system
 * settings request and the returned result, then checks the flag, the next screen and whether the
 * screen finishes.
 */
package com.midelio.gun.pistol.fire.screen.lock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import com.midelio.gun.pistol.fire.screen.lock.midelio_service.Midelio_LockNotificationListening;
import consent.ConsentInfo;
import java.time.Duration;
import manager.ConsentManager;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import support.AdRequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences perm = app.getSharedPreferences("PermissionPreference", 0);

    @Before
    public void reset() {
        // Clears static singletons so that state left by an earlier test cannot leak into this
        // one.
        AdRequestBuilder.instance = null;
        ConsentManager.instance = null;
        ConsentInfo.instance = null;
    }

    static void idle(long ms) {
        // Advances the main looper's clock and runs the tasks that fall due within it, which fires
        // the splash's delayed move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Short class names are relative to the package, hence the leading dot in the expected
        // values.
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void timeoutOpensFirstUnfinishedStepElseSettings() {
        perm.edit().putBoolean("_first_Perm1", true).commit();
        Activity s = Robolectric.setupActivity(Midelio_Splash.class);
        idle(5000);
        assertEquals(".Midelio_PermissionScreen2", next(s));
        assertTrue(s.isFinishing());
        perm.edit().putBoolean("ScreenNxt", true).commit();
        s = Robolectric.setupActivity(Midelio_Splash.class);
        idle(5000);
        assertEquals(".Midelio_LockSettingPreference", next(s));
    }

    @Test
    public void logoTapMovesOnAtOnceAndOnlyOnce() {
        Activity s = Robolectric.setupActivity(Midelio_Splash.class);
        s.findViewById(R.id.imgLaegears).performClick();
        assertEquals(".Midelio_PermissionScreen1", next(s));
        assertTrue(s.isFinishing());
        idle(5000);
        // The timer firing later must not start a second screen.
        assertNull(next(s));
    }

    @Test
    public void destroyedSplashOpensNothing() {
        // The splash is destroyed before its delay runs out.
        Activity s = Robolectric.buildActivity(Midelio_Splash.class).setup().destroy().get();
        idle(5000);
        assertNull(next(s));
    }

    void allow(Class<? extends Activity> c, Intent asked, String key, String opened) {
        Activity a = Robolectric.setupActivity(c);
        a.findViewById(R.id.btn_allow).performClick();
        Intent r = shadowOf(a).getNextStartedActivityForResult().intent;
        // filterEquals compares action, data, type, class and categories, but not extras.
        assertTrue(r.filterEquals(asked));
        shadowOf(a).clearNextStartedActivities();
        // The request is answered with RESULT_CANCELED in both the granted and the denied case, so
        // the outcome must come from rechecking the permission, not from the result code.
        shadowOf(a).receiveResult(r, Activity.RESULT_CANCELED, null);
        idle(300);
        assertEquals(opened != null, perm.getBoolean(key, false));
        assertEquals(opened, next(a));
        assertEquals(opened != null, a.isFinishing());
    }

    void overlay(int mode, String opened) {
        // Sets the overlay permission for this app as an app-ops mode.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode("android:system_alert_window", Process.myUid(), app.getPackageName(), mode);
        allow(Midelio_PermissionScreen1.class, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + app.getPackageName())), "_first_Perm1", opened);
    }

    @Test
    public void grantedOverlayRecordsStepAndOpensScreen2() {
        overlay(AppOpsManager.MODE_ALLOWED, ".Midelio_PermissionScreen2");
    }

    @Test
    public void deniedOverlayKeepsUserOnScreen1() {
        overlay(AppOpsManager.MODE_IGNORED, null);
    }

    void listener(String enabled, String opened) {
        // This secure setting lists the enabled listeners as flattened component names.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", enabled);
        allow(Midelio_PermissionScreen2.class, new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), "ScreenNxt", opened);
    }

    @Test
    public void enabledListenerRecordsStepAndOpensSettings() {
        // Takes the listener declared in the manifest, so the test enables exactly the component
        // the app declares.
        ComponentName cn = app.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE), 0).get(0).serviceInfo.getComponentName();
        assertEquals(Midelio_LockNotificationListening.class.getName(), cn.getClassName());
        listener(cn.flattenToString(), ".Midelio_LockSettingPreference");
    }

    @Test
    public void absentListenerAccessKeepsUserOnScreen2() {
        // An enabled listener that belongs to another app does not count.
        listener("other.app/.Listener", null);
    }
}
