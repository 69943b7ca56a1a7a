package com.midelio.gun.pistol.fire.screen.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import base.PinActivityBase;
import insets.InsetsHelper;
import lock.ui.SecondPermissionListener;
import window.WindowHelper;

/**
 * Second permission step: notification access for the app's notification listener.
 */
public class Midelio_PermissionScreen2 extends PinActivityBase {
    public SharedPreferences preferences;
    public Handler handler;
    public final Runnable openNextScreen = () -> {
        startActivity(new Intent(this, Midelio_LockSettingPreference.class));
        finish();
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.midelio_activity_permission2);
        WindowHelper.setDecorFitsSystemWindows(getWindow(), false);
        preferences = getSharedPreferences("PermissionPreference", MODE_PRIVATE);
        SecondPermissionListener listener = new SecondPermissionListener(this);
        InsetsHelper.setOnApplyWindowInsetsListener(getWindow().getDecorView(), listener);
        Launcher launcher = registerForActivityResult(listener);
        findViewById(R.id.btn_allow).setOnClickListener(v -> launcher.launch(
                new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
    }
}
