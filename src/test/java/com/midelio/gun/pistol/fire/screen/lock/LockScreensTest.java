package com.midelio.gun.pistol.fire.screen.lock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.pinlock.PinPadView;
import app.pinlock.PinPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {
    static final int[] KEYS = {R.id.txt0, R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4,
            R.id.txt5, R.id.txt6, R.id.txt7, R.id.txt8, R.id.txt9};
    static final int[] BOXES = {R.id.pin_box1, R.id.pin_box2, R.id.pin_box3, R.id.pin_box4};

    @Before
    public void setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.click_click),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void soundOff() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("_Sound", false).commit();
    }

    static void type(View pad, String keys) {
        for (char c : keys.toCharArray())
            pad.findViewById(c == 'x' ? R.id.txt_clear : KEYS[c - '0']).performClick();
    }

    static String boxes(View pad) {
        StringBuilder s = new StringBuilder();
        for (int id : BOXES) s.append(((TextView) pad.findViewById(id)).getText()).append('|');
        return s.toString();
    }

    static Midelio_PinLockScreenActivity pinScreen() {
        Midelio_PinLockScreenActivity a = Robolectric.setupActivity(Midelio_PinLockScreenActivity.class);
        idle(0);
        return a;
    }

    static PinPadView pad(Midelio_PinLockScreenActivity a) {
        return (PinPadView) a.pinPagerAdapter.views.get(0);
    }

    static PinPadView pad(Midelio_SetPinCodeActivity a) {
        return (PinPadView) ((PinPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager))
                .getAdapter()).views.get(0);
    }

    @Test
    public void setPinSavesMatchingEntriesAndShowsPopupAd() {
        Midelio_SetPinCodeActivity a = Robolectric.setupActivity(Midelio_SetPinCodeActivity.class);
        idle(0);
        assertNull(a.getActionBar());
        PinPadView pad = pad(a);
        type(pad, "5793");
        idle(350);
        assertEquals("Enter Passcode Again", ((TextView) pad.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("||||", boxes(pad));
        type(pad, "5793");
        assertEquals("5793", PreferenceManager.getDefaultSharedPreferences(a).getString("_PinCode", null));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertSame(a, pad.popupAd.shownIn);
    }

    @Test
    public void setPinMismatchStartsOverAndDeleteClearsLastBox() {
        Midelio_SetPinCodeActivity a = Robolectric.setupActivity(Midelio_SetPinCodeActivity.class);
        PinPadView pad = pad(a);
        type(pad, "x12x");
        assertEquals("1||||", boxes(pad));
        type(pad, "234");
        idle(350);
        type(pad, "1235");
        idle(350);
        assertEquals("Wrong passcode try again", ((TextView) pad.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("||||", boxes(pad));
        type(pad, "1235");
        idle(350);
        type(pad, "1235");
        assertEquals("1235", PreferenceManager.getDefaultSharedPreferences(a).getString("_PinCode", null));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pinScreenUnlocksWithSoundAndLoadsBannerOnce() {
        Midelio_PinLockScreenActivity a = pinScreen();
        assertTrue(a.rootLayout.isAttachedToWindow());
        ViewPager pager = a.rootLayout.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertSame(pager, pad(a).getParent());
        assertEquals(0, pad(a).getRight());
        assertFalse(((TextView) a.rootLayout.findViewById(R.id.time_text)).getText().toString().isEmpty());
        assertNotNull(a.adView.request);
        a.adView.request = null;
        a.adContainer.requestLayout();
        idle(0);
        assertNull(a.adView.request);
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        type(pad(a), "1234");
        assertEquals(View.GONE, a.rootLayout.findViewById(R.id.lock_content).getVisibility());
        assertTrue(a.animation.isRunning());
        assertTrue(a.player.isPlaying());
        assertFalse(a.isFinishing());
        idle(100);
        assertTrue(a.isFinishing());
        assertEquals(1, a.lockState);
    }

    @Test
    public void pinScreenChecksSavedPinAndClearsWrongEntry() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("_PinCode", "4321").commit();
        Midelio_PinLockScreenActivity a = pinScreen();
        type(pad(a), "1234");
        assertEquals("||||", boxes(pad(a)));
        assertEquals(View.VISIBLE, a.rootLayout.findViewById(R.id.lock_content).getVisibility());
        idle(1000);
        assertFalse(a.isFinishing());
        type(pad(a), "4321");
        idle(100);
        assertTrue(a.isFinishing());
    }

    @Test
    public void simpleScreenUnlocksOnLogoTapWithSoundAndConsumesNavKeys() {
        Midelio_SimpleLockScreen a = Robolectric.setupActivity(Midelio_SimpleLockScreen.class);
        for (int k : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_APP_SWITCH})
            assertTrue(a.onKeyDown(k, new KeyEvent(KeyEvent.ACTION_DOWN, k)));
        a.rootLayout.findViewById(R.id.imageAnim).performClick();
        assertTrue(a.animation.isRunning());
        assertTrue(a.player.isPlaying());
        idle(100);
        assertTrue(a.isFinishing());
        assertEquals(1, a.lockState);
    }

    @Test
    public void unlockWhileSoundPlaysStopsItAndFinishesAfter300ms() {
        Midelio_PinLockScreenActivity p = pinScreen();
        Midelio_SimpleLockScreen s = Robolectric.setupActivity(Midelio_SimpleLockScreen.class);
        p.player.start();
        type(pad(p), "1234");
        s.rootLayout.findViewById(R.id.imageAnim).performClick();
        s.rootLayout.findViewById(R.id.imageAnim).performClick();
        assertFalse(p.player.isPlaying() || s.player.isPlaying());
        idle(300);
        assertTrue(p.isFinishing() && s.isFinishing());
        assertEquals(2, p.lockState + s.lockState);
    }

    @Test
    public void withSoundOffBothScreensFinish300msAfterUnlock() {
        soundOff();
        Midelio_PinLockScreenActivity p = pinScreen();
        Midelio_SimpleLockScreen s = Robolectric.setupActivity(Midelio_SimpleLockScreen.class);
        assertNull(p.player);
        type(pad(p), "1234");
        s.rootLayout.findViewById(R.id.imageAnim).performClick();
        idle(299);
        assertFalse(p.isFinishing() || s.isFinishing());
        idle(1);
        assertTrue(p.isFinishing() && s.isFinishing());
        assertFalse(p.animation.isRunning() || s.animation.isRunning());
        assertEquals(2, p.lockState + s.lockState);
    }

    @Test
    public void clockFilledOnResumeAndTicksUntilPause() {
        ActivityController<Midelio_SimpleLockScreen> c = Robolectric.buildActivity(Midelio_SimpleLockScreen.class).setup();
        Midelio_SimpleLockScreen a = c.get();
        assertFalse(a.dateView.getText().toString().isEmpty());
        a.timeView.setText("");
        a.dateView.setText("");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertTrue(a.timeView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertFalse(a.dateView.getText().toString().isEmpty());
        c.pause();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
    }
}
