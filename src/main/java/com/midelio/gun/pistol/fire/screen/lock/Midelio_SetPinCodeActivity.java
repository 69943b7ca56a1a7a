/*
 * Hosts PIN setup as an ordinary activity that draws under the system bars, with window insets
 * handed to a DelegatingListener. It clears Midelio_Constant.isLockScreen, which the PIN lock
 * screen sets to true. It then builds a PinPagerAdapter with no ScreenHost and opens it on page
 * index 1.
 */
package com.midelio.gun.pistol.fire.screen.lock;

import window.WindowHelper;

import insets.InsetsHelper;

import listeners.DelegatingListener;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import base.PinActivityBase;

import app.pinlock.PinPagerAdapter;

public class Midelio_SetPinCodeActivity extends PinActivityBase {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.midelio_activity_set_pin_code);
        WindowHelper.setDecorFitsSystemWindows(getWindow(), false);

        View root = getWindow().getDecorView();
        DelegatingListener applyWindowInsetsListener = new DelegatingListener(this);
        InsetsHelper.setOnApplyWindowInsetsListener(root, applyWindowInsetsListener);
        Midelio_Constant.isLockScreen = false;
        PinPagerAdapter pinPagerAdapter = new PinPagerAdapter(this);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pinPagerAdapter);
        viewPager.setCurrentItem(1);
    }
}
