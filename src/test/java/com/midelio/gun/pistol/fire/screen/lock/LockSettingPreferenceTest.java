/*
 * Drives the lock settings activity under Robolectric: each test seeds the default preferences,
 * opens the screen, clicks views by ID, then checks that the stored flags, the switch icons and
 * the started or stopped lock service agree. Preferences are seeded before open(), because the
 * screen reads them when it is created.
 */
package com.midelio.gun.pistol.fire.screen.lock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.*;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.midelio.gun.pistol.fire.screen.lock.midelio_service.Midelio_LockScreenService;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LockSettingPreferenceTest {
    /**
     * Drawable resource IDs that a switch shows when on and when off, as icon() reports them.
     */
    static final int ON = 0x7F070114, OFF = 0x7F070111;
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    Midelio_LockSettingPreference a;
    ShadowActivity sa;

    void open() {
        a = Robolectric.setupActivity(Midelio_LockSettingPreference.class);
        sa = shadowOf(a);
        // The banner may appear only after queued main-thread work runs, so the looper is idled
        // until adView is set; the bound stops the loop if it never is.
        for (int i = 0; a.adView == null && i < 1e6; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        // Without this, an activity queued earlier, such as the review screen started on open,
        // would be read as this click's result.
        sa.clearNextStartedActivities();
        a.findViewById(id).performClick();
    }

    static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * LockService is checked only in preferences, because it has no switch of its own.
     */
    void assertLocks(boolean simple, boolean pin, boolean service) {
        assertEquals(simple, prefs.getBoolean("SimpleLockScreen", false));
        assertEquals(pin, prefs.getBoolean("PinCodeLockScreen", false));
        assertEquals(service, prefs.getBoolean("LockService", false));
        assertEquals(simple ? ON : OFF, icon(a.simpleLockSwitch));
        assertEquals(pin ? ON : OFF, icon(a.pinLockSwitch));
    }

    static void assertService(Intent i) {
        assertEquals(Midelio_LockScreenService.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void opensWithStoredStateBannerAndReviewRequest() {
        // Sound starts on when unset, so storing it off shows that the screen reads the stored
        // value.
        prefs.edit().putBoolean("PinCodeLockScreen", true).putBoolean("_Sound", false).commit();
        open();
        assertNull(a.getActionBar());
        assertLocks(false, true, false);
        assertEquals(OFF, icon(a.soundSwitch));
        assertSame(a.adContainer, a.adView.getParent());
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(),
                sa.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void simpleLockOnAsksOnceForDeviceLockAndOffStopsService() {
        open();
        click(R.id.simple_lock_switch);
        // The first turn-on shows a dialog, sets LockService and starts the service.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertLocks(true, false, true);
        assertService(shadowOf(app).getNextStartedService());
        click(R.id.simple_lock_switch);
        assertLocks(false, false, false);
        assertService(shadowOf(app).getNextStoppedService());
        // Forgets that dialog, so the null check below proves that a second turn-on in the same
        // screen asks nothing.
        ShadowAlertDialog.reset();
        click(R.id.simple_lock_switch);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertLocks(true, false, true);
    }

    void pinResult(int id, int code) {
        click(id);
        ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
        assertEquals(Midelio_SetPinCodeActivity.class.getName(), r.intent.getComponent().getClassName());
        sa.receiveResult(r.intent, code, null);
    }

    @Test
    public void pinLockFollowsPinSetupResult() {
        prefs.edit().putBoolean("SimpleLockScreen", true).commit();
        open();
        // Cancelling leaves the simple lock on; LockService stays false because it was never
        // seeded.
        pinResult(R.id.pin_lock_switch, Activity.RESULT_CANCELED);
        assertEquals("No Pin Selected.", ShadowToast.getTextOfLatestToast());
        assertLocks(true, false, false);
        pinResult(R.id.pin_lock_switch, Activity.RESULT_OK);
        // An OK result turns the PIN lock on and the simple lock off.
        assertLocks(false, true, true);
        assertService(shadowOf(app).getNextStartedService());
        pinResult(R.id.change_pin, Activity.RESULT_OK);
        assertEquals("You Pin Code Changed Now..", ShadowToast.getTextOfLatestToast());
        // Turning the PIN lock off opens no PIN screen and clears LockService.
        click(R.id.pin_lock_switch);
        assertLocks(false, false, false);
        assertService(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void soundSwitchToggles() {
        open();
        for (boolean on : new boolean[] {false, true}) {
            click(R.id.sound_switch);
            // The default is the opposite of the expected value, so a missing key fails; sound
            // starts on, so the first click turns it off.
            assertEquals(on, prefs.getBoolean("_Sound", !on));
            assertEquals(on ? ON : OFF, icon(a.soundSwitch));
        }
    }

    @Test
    public void linksOpenPolicyPasswordScreenAndShare() {
        open();
        click(R.id.privacy);
        Intent i = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://privacy.example/privacypolicy", i.getDataString());
        click(R.id.device_password);
        assertEquals("android.app.action.SET_NEW_PASSWORD", sa.getNextStartedActivity().getAction());
        click(R.id.share);
        // Share starts an outer intent that holds the send intent in EXTRA_INTENT, as a chooser
        // does.
        i = sa.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals(a.getString(0x7F110027) + " \nPlay store link : https://play.google.com/store/apps/details?id="
                + app.getPackageName(), i.getStringExtra(Intent.EXTRA_TEXT));
    }
}
