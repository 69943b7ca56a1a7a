/*
 * Shows the PIN lock as a translucent overlay window that is added directly to the WindowManager
 * instead of through the activity's content view, and removes it again in onDestroy. onCreate
 * chooses the window type and flags by API level and inflates the PIN layout into rootLayout. It
 * then wires the clock views, a paging PIN adapter that opens on index 1, an optional click sound
 * and a banner ad. onResume sets the clock and registers a minute-tick receiver; onPause
 * unregisters that receiver and, unless Midelio_LockNotificationListening.allowLeave is set, pulls
 * the task back to the front. The static instance and Midelio_MyApplication.lockShowing are shared
 * with code outside this class.
 */
package com.midelio.gun.pistol.fire.screen.lock;

import support.WindowParamsHelper;

import ads.BannerView;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.midelio.gun.pistol.fire.screen.lock.midelio_service.Midelio_LockNotificationListening;

import base.PinActivityBase;

import clock.ClockUpdater;
import clock.TimeTickReceiver;

import app.pinlock.PinPagerAdapter;

import prefs.LockPrefs;

import common.ScreenHost;

import lock.ui.AdLayoutListener;

public class Midelio_PinLockScreenActivity extends PinActivityBase {

    public WindowManager windowManager;
    public RelativeLayout rootLayout;
    public TextView timeView, dateView;
    public TimeTickReceiver screenReceiver;
    public AnimationDrawable animation;
    public MediaPlayer player;
    public PinPagerAdapter pinPagerAdapter;
    public final ScreenHost host = new ScreenHost(this, 20);
    public static Midelio_PinLockScreenActivity instance;
    /**
     * Set to 0 in onCreate and read in onDestroy, where 0 keeps Midelio_MyApplication.lockShowing
     * true and any other value sets it false.
     */
    public int lockState = 0;
    public BannerView adView;
    public FrameLayout adContainer;
    public boolean adInitialized = false;

    @Override
    public final void onCreate(Bundle bundle) {
        int type, flag;
        super.onCreate(bundle);
        // API 24 and below use a toast-type window with keyguard flags, exactly 26 uses an app
        // overlay that still shows when locked, and 27 and up keep only FLAG_LAYOUT_IN_SCREEN. API
        // 25 fails the first three tests, so it falls to the last branch with a system-error
        // window type.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            type = WindowManager.LayoutParams.TYPE_TOAST;
            flag = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            flag = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            flag = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        } else {
            type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            flag = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                type,
                flag,
                PixelFormat.TRANSLUCENT);
        // From API 28 the window may draw into a short-edge display cutout; the flag is ORed into
        // the mode that is already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowParamsHelper.setLayoutInDisplayCutoutMode(layoutParams, layoutParams.layoutInDisplayCutoutMode | WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        rootLayout = new RelativeLayout(getBaseContext());
        // The same params go onto the activity window and onto the overlay added below, and
        // inflation runs first so the overlay is attached with the PIN layout already in place.
        getWindow().setAttributes(layoutParams);
        View.inflate(this, R.layout.midelio_pin_lock_view, rootLayout);
        windowManager.addView(rootLayout, layoutParams);

        timeView = rootLayout.findViewById(R.id.time_text);
        dateView = rootLayout.findViewById(R.id.date_text);
        Typeface typefaceThin = Typeface.createFromAsset(getAssets(), "HelveticaNeue-Thin.otf");
        timeView.setTypeface(typefaceThin);
        // Set to true here; the PIN setup screen sets the same shared flag to false.
        Midelio_Constant.isLockScreen = true;
        ImageView imageView = rootLayout.findViewById(R.id.imageAnim);
        imageView.setBackgroundResource(R.drawable.logo);
        animation = (AnimationDrawable) imageView.getBackground();
        // Points at the most recently created PIN lock screen until it is destroyed.
        instance = Midelio_PinLockScreenActivity.this;
        lockState = 0;
        pinPagerAdapter = new PinPagerAdapter(this, host);
        ViewPager viewPager = rootLayout.findViewById(R.id.view_pager);
        viewPager.setAdapter(pinPagerAdapter);
        // Opens on the second page (index 1) rather than the first.
        viewPager.setCurrentItem(1);
        // The click player exists only when sound is on, so player stays null otherwise and every
        // later use checks for null.
        if (LockPrefs.isSoundOn(this)) {
            player = MediaPlayer.create(this, R.raw.click_click);
        }
        adContainer = rootLayout.findViewById(R.id.frame_logo);

        adView = new BannerView(this);
        adContainer.addView(adView);
        // Ad setup is left to AdLayoutListener, which runs on a global layout pass of the ad
        // container.
        ViewTreeObserver vto = adContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new AdLayoutListener(this));
        rootLayout.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when no newer lock screen has replaced it.
        if (instance == this) {
            instance = null;
        }
        // Cleanup sits in a try block, so a failure such as removing a view that is not attached
        // is only logged.
        try {
            if (lockState == 0)
                Midelio_MyApplication.lockShowing = true;
            else
                Midelio_MyApplication.lockShowing = false;
            windowManager.removeView(rootLayout);
            rootLayout.removeAllViews();
            if (adView != null) {
                adView.release();
            }
            if (player != null) {
                player.release();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back skips super.onKeyDown and reports the key as unhandled; every other key goes to the
        // base class.
        return i == KeyEvent.KEYCODE_BACK ? false : super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        Midelio_MyApplication.lockShowing = true;
        // Unregisters the receiver that onResume registered; it is null only if onResume has not
        // yet run.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        // Unless the notification listener allows leaving, the task is brought straight back to
        // the front.
        if (!Midelio_LockNotificationListening.allowLeave) {
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
            am.moveTaskToFront(getTaskId(), 0);
        }
    }

    @Override
    public final void onResume() {
        Midelio_MyApplication.lockShowing = true;
        // Fills the clock immediately, because ACTION_TIME_TICK arrives only at each minute
        // boundary.
        final ClockUpdater clockUpdater = new ClockUpdater(timeView, dateView, 3);
        clockUpdater.update();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // Each resume builds a new receiver and replaces the field, and onPause unregisters it.
        screenReceiver = new TimeTickReceiver(timeView, dateView);
        registerReceiver(screenReceiver, intentFilter);
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
