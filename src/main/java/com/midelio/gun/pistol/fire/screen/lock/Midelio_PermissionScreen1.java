package com.midelio.gun.pistol.fire.screen.lock;

import android.app.AppOpsManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import base.PinActivityBase;
import insets.InsetsHelper;
import lock.ui.FirstPermissionListener;
import window.WindowHelper;

/**
 * First permission step: drawing over other apps, which the lock screens need.
 */
public class Midelio_PermissionScreen1 extends PinActivityBase {
    public AppOpsManager appOpsManager;
    public SharedPreferences preferences;
    public Handler handler;
    public final Runnable openNextScreen = () -> {
        startActivity(new Intent(this, Midelio_PermissionScreen2.class));
        finish();
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.midelio_activity_permission1);
        WindowHelper.setDecorFitsSystemWindows(getWindow(), false);
        appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        preferences = getSharedPreferences("PermissionPreference", MODE_PRIVATE);
        FirstPermissionListener listener = new FirstPermissionListener(this);
        InsetsHelper.setOnApplyWindowInsetsListener(getWindow().getDecorView(), listener);
        Launcher launcher = registerForActivityResult(listener);
        findViewById(R.id.btn_allow).setOnClickListener(v -> launcher.launch(
                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()))));
    }
}
