package com.midelio.gun.pistol.fire.screen.lock;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.BannerView;
import base.PinActivityBase;
import insets.InsetsHelper;
import lock.ui.AdSetupRunnable;
import lock.ui.ConsentResultListener;
import lock.ui.PinCodeResultListener;
import lock.ui.SettingClickListener;
import manager.ConfirmationManager;
import prefs.LockPrefs;
import window.WindowHelper;

/**
 * Settings screen: lock modes, sound, PIN, and the links around them.
 */
public class Midelio_LockSettingPreference extends PinActivityBase {
    public Context appContext;
    public ImageView simpleLockSwitch, pinLockSwitch, soundSwitch;
    public Launcher pinCodeLauncher;
    public FrameLayout adContainer;
    public BannerView adView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.midelio_activity_lock_setting);
        WindowHelper.setDecorFitsSystemWindows(getWindow(), false);
        appContext = getApplicationContext();
        PinCodeResultListener listener = new PinCodeResultListener(this);
        InsetsHelper.setOnApplyWindowInsetsListener(getWindow().getDecorView(), listener);
        pinCodeLauncher = registerForActivityResult(listener);

        simpleLockSwitch = findViewById(R.id.simple_lock_switch);
        pinLockSwitch = findViewById(R.id.pin_lock_switch);
        soundSwitch = findViewById(R.id.sound_switch);
        boolean pinLockOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PinCodeLockScreen", false);
        simpleLockSwitch.setImageResource(LockPrefs.isSimpleLockOn(this) ? R.drawable.switch_on : R.drawable.switch_off);
        pinLockSwitch.setImageResource(pinLockOn ? R.drawable.switch_on : R.drawable.switch_off);
        soundSwitch.setImageResource(LockPrefs.isSoundOn(this) ? R.drawable.switch_on : R.drawable.switch_off);
        // The control's index is its SettingClickListener action.
        int[] controls = {R.id.privacy, R.id.simple_lock_switch, R.id.pin_lock_switch, R.id.sound_switch,
                R.id.change_pin, R.id.device_password, R.id.share};
        for (int action = 0; action < controls.length; action++) {
            findViewById(controls[action]).setOnClickListener(new SettingClickListener(this, action));
        }

        adContainer = findViewById(R.id.ad_container);
        new Thread(new AdSetupRunnable(this, 0)).start();
        ConfirmationManager manager = new ConfirmationManager(this);
        manager.requestReviewFlow().addListener(new ConsentResultListener(this, manager));
    }
}
