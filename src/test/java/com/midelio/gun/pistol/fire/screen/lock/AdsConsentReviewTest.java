package com.midelio.gun.pistol.fire.screen.lock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import androidx.viewpager.widget.ViewPager;
import app.pinlock.PinPadView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import confirm.ConfirmationInfoImpl;
import confirm.ConfirmationResultReceiver;
import consent.ConsentError;
import consent.ConsentInfo;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import listeners.DelegatingListener;
import lock.ui.ConsentFormListener;
import lock.ui.ConsentResultListener;
import manager.ConfirmationManager;
import manager.ConsentManager;
import manager.ConsentWorker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import support.AdRequestBuilder;
import tasks.TaskResult;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp-xxhdpi")
public class AdsConsentReviewTest {
    public static class Splash extends Midelio_Splash {
        int menus;

        @Override
        public void invalidateOptionsMenu() {
            menus++;
        }
    }

    static final String KEY = "privacy_options_requirement_status";
    ConsentWorker w;

    @Before
    public void reset() {
        ConsentManager.instance = null;
        ConsentInfo.instance = null;
        AdRequestBuilder.instance = null;
        w = ConsentManager.getInstance(RuntimeEnvironment.getApplication()).provider.get();
    }

    @After
    public void drain() throws Exception {
        ThreadPoolExecutor pool = w.manager.executor.pool;
        pool.shutdown();
        pool.awaitTermination(5, TimeUnit.SECONDS);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.nanoTime() + 5_000_000_000L; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.nanoTime() < end);
            idle();
        }
    }

    static <T extends Activity> T launch(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static boolean adsInitialized() {
        ConsentInfo info = ConsentInfo.getInstance();
        synchronized (info.lock) {
            return info.initialized;
        }
    }

    @Test
    public void consentUpdateOnWorkerThreadStartsAdsOnce() throws Exception {
        Splash s;
        synchronized (w.lock) {
            s = launch(Splash.class);
            assertFalse(s.initStarted.get());
        }
        await(s.initStarted::get);
        await(AdsConsentReviewTest::adsInitialized);
        assertEquals("Google consent worker #1", w.manager.executor.workerThread.get().getName());
        assertEquals("NOT_REQUIRED", w.store.preferences.getString(KEY, null));
        assertEquals(0, s.menus);

        Splash again = launch(Splash.class);
        assertSame(s.adRequestBuilder, again.adRequestBuilder);
        assertTrue(again.initStarted.get());
        Object collector = ConsentInfo.getInstance().collector;
        again.initializeAds();
        assertSame(collector, ConsentInfo.getInstance().collector);
    }

    @Test
    public void failedUpdateIsLoggedAndStillStartsAds() {
        synchronized (w.lock) {
            Splash s = launch(Splash.class);
            w.infoUpdated = true;
            new DelegatingListener(new ConsentFormListener(s)).onConsentInfoUpdateFailure(new ConsentError(2, "offline"));
            assertTrue(s.initStarted.get());
        }
        assertTrue(ShadowLog.getLogsForTag("Oscillator").stream().anyMatch(l -> l.type == Log.WARN && l.msg.equals("2: offline")));
    }

    @Test
    public void privacyOptionsStatusRequiredRefreshesMenuAndUnknownNameThrows() {
        synchronized (w.lock) {
            Splash s = launch(Splash.class);
            w.infoUpdated = true;
            w.store.preferences.edit().putString(KEY, "REQUIRED").commit();
            ConsentFormListener listener = new ConsentFormListener(s);
            listener.onConsentUpdated(null);
            assertEquals(1, s.menus);
            assertFalse(s.initStarted.get());
            w.store.preferences.edit().putString(KEY, "MAYBE").commit();
            assertThrows(IllegalArgumentException.class, () -> listener.onConsentUpdated(null));
        }
    }

    @Test
    public void settingsBannerIsSizedInDpAndLoaded() throws Exception {
        Midelio_LockSettingPreference p = launch(Midelio_LockSettingPreference.class);
        await(() -> p.adView != null);
        assertSame(p.adView, p.adContainer.getChildAt(0));
        assertEquals(411, p.adView.adSize.width);
        assertEquals("bottom", p.adView.request.builder.extras.getString("collapsible"));
    }

    @Test
    public void pinScreenBannerIsSizedInDpAndLoadedOnLayout() throws Exception {
        Midelio_PinLockScreenActivity a = launch(Midelio_PinLockScreenActivity.class);
        await(() -> a.adInitialized);
        assertEquals(411, a.adView.adSize.width);
        assertNotNull(a.adView.request);
    }

    @Test
    public void popupAdIsKeptByPadAndShownAfterSaving() {
        Midelio_SetPinCodeActivity a = launch(Midelio_SetPinCodeActivity.class);
        idle();
        PinPadView pad = (PinPadView) ((ViewPager) a.findViewById(R.id.view_pager)).getChildAt(0);
        assertNotNull(pad.popupAd);
        for (int i = 0; i < 8; i++) {
            pad.findViewById(0x7F090149).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        assertSame(a, pad.popupAd.shownIn);
    }

    @Test
    public void reviewDialogReportsBackAndCompletesTask() {
        Midelio_LockSettingPreference p = launch(Midelio_LockSettingPreference.class);
        idle();
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), i.getComponent().getClassName());
        assertNotNull(i.getParcelableExtra("confirmation_intent"));
        assertTrue(i.hasExtra("window_flags"));
        ConfirmationResultReceiver r = i.getParcelableExtra("result_receiver");
        assertFalse(r.source.task.isSuccessful());
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, i).setup();
        idle();
        assertTrue(r.source.task.isSuccessful());
    }

    @Test
    public void reviewWithoutDialogStartsNothing() {
        Midelio_LockSettingPreference p = launch(Midelio_LockSettingPreference.class);
        shadowOf(p).getNextStartedActivity();
        TaskResult t = new TaskResult();
        t.setResult(new ConfirmationInfoImpl(new Intent(), true));
        new ConsentResultListener(p, new ConfirmationManager(p)).onComplete(t);
        assertNull(shadowOf(p).getNextStartedActivity());
    }
}
