/*
 * Shows a lock screen with no PIN, using the same kind of overlay window, which is added to the
 * WindowManager in onCreate and removed in onDestroy. It repeats the PIN lock screen's window
 * setup, clock, minute-tick receiver, optional click sound and return-to-front step in onPause. It
 * has no pager or ad, and attaches a LogoClickListener to the logo image instead. Back, Home and
 * app-switch key presses that reach onKeyDown are consumed.
 */
package com.midelio.gun.pistol.fire.screen.lock;

import support.WindowParamsHelper;

import click.LogoClickListener;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelio.gun.pistol.fire.screen.lock.midelio_service.Midelio_LockNotificationListening;

import base.PinActivityBase;

import clock.ClockUpdater;
import clock.TimeTickReceiver;

import prefs.LockPrefs;

public class Midelio_SimpleLockScreen extends PinActivityBase {

    public WindowManager windowManager;
    public RelativeLayout rootLayout;
    public TextView timeView, dateView;
    public TimeTickReceiver screenReceiver;
    public AnimationDrawable animation;
    public MediaPlayer player;
    public static Midelio_SimpleLockScreen instance;
    /**
     * Reset to 0 in onCreate; onDestroy keeps lockShowing true when it is still 0 and sets it
     * false for any other value.
     */
    public int lockState = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int type, flag;
        // The window type follows the API level: 24 and below get a toast window, 26 gets an
        // overlay shown when locked, and 27 and up get a plain overlay. API 25 reaches the final
        // else and gets a system-error window with keyguard flags.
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
        // On API 28 and later, short-edge cutout drawing is ORed into the existing cutout mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowParamsHelper.setLayoutInDisplayCutoutMode(layoutParams, layoutParams.layoutInDisplayCutoutMode | WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }

        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        rootLayout = new RelativeLayout(getBaseContext());
        // The params are applied to the activity window and to the overlay, and the layout is
        // inflated into rootLayout before the overlay is attached.
        getWindow().setAttributes(layoutParams);
        View.inflate(this, R.layout.midelio_activity_simple_lockscreen, rootLayout);
        windowManager.addView(rootLayout, layoutParams);
        // Points at the most recently created simple lock screen until it is destroyed.
        instance = Midelio_SimpleLockScreen.this;
        lockState = 0;
        timeView = rootLayout.findViewById(R.id.time_text);
        dateView = rootLayout.findViewById(R.id.date_text);
        Typeface typefaceThin = Typeface.createFromAsset(getAssets(), "HelveticaNeue-Thin.otf");
        timeView.setTypeface(typefaceThin);

        ImageView imageView = rootLayout.findViewById(R.id.imageAnim);
        imageView.setBackgroundResource(R.drawable.logo);
        animation = (AnimationDrawable) imageView.getBackground();
        // Without sound enabled, player stays null, and onDestroy checks for that before releasing
        // it.
        if (LockPrefs.isSoundOn(Midelio_SimpleLockScreen.this)) {
            player = MediaPlayer.create(Midelio_SimpleLockScreen.this, R.raw.click_click);
        }

        imageView.setOnClickListener(new LogoClickListener(this, 6));
        rootLayout.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the screen that still owns the static reference clears it, so a newer instance is
        // left in place.
        if (instance == this) {
            instance = null;
        }
        // Any exception during teardown is printed rather than thrown, so a later step such as
        // releasing the player is skipped if an earlier one fails.
        try {
            if (lockState == 0)
                Midelio_MyApplication.lockShowing = true;
            else
                Midelio_MyApplication.lockShowing = false;
            windowManager.removeView(rootLayout);
            rootLayout.removeAllViews();
            if (player != null) {
                player.release();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Returning true for these three codes marks them as handled; other keys use the base
        // behaviour.
        return i == KeyEvent.KEYCODE_BACK
                || i == KeyEvent.KEYCODE_HOME
                || i == KeyEvent.KEYCODE_APP_SWITCH
                ? true : super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume and is skipped while no receiver has been
        // created.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        Midelio_MyApplication.lockShowing = true;
        // When leaving is not allowed, moveTaskToFront puts this task back on top as soon as it
        // pauses.
        if (!Midelio_LockNotificationListening.allowLeave) {
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
            am.moveTaskToFront(getTaskId(), 0);
        }
    }

    @Override
    public final void onResume() {
        Midelio_MyApplication.lockShowing = true;
        // Sets the clock text now, since the tick receiver fires only on minute changes.
        final ClockUpdater clockUpdater = new ClockUpdater(timeView, dateView, 3);
        clockUpdater.update();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // A fresh receiver is registered on each resume and stored so that onPause can unregister
        // it.
        screenReceiver = new TimeTickReceiver(timeView, dateView);
        registerReceiver(screenReceiver, intentFilter);
        super.onResume();
    }
}
