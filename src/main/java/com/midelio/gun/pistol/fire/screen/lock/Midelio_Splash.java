/*
 * Starts the splash screen, which requests ad consent, prepares ads and schedules a timeout.
 * onCreate lazily creates the shared AdRequestBuilder.instance holding a ConsentWorker, marks the
 * worker as requested under its lock, and passes a ConsentTask with a result listener to the
 * manager's executor. If the worker is already ready, initializeAds runs at once, and the
 * AtomicBoolean initStarted limits it to one run even if it is called again. A TimeoutTask runs
 * after 5000 ms unless onDestroy removes it first.
 */
package com.midelio.gun.pistol.fire.screen.lock;

import config.AdConfigBuilder;

import support.AdRequestBuilder;
import support.ConsentTask;

import window.WindowHelper;

import insets.InsetsHelper;

import tasks.TimeoutTask;

import components.ConsentCollector;
import components.SdkVersion;

import listeners.DelegatingListener;

import consent.ConsentInfo;

import loader.AdLoader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import click.LogoClickListener;

import com.google.android.gms.internal.ads.AdConfig;

import base.PinActivityBase;

import lock.ui.ConsentFormListener;
import lock.ui.ConsentResultListener;
import ui.ConsentRunnable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.droidsonroids.gif.GifImageView;

import manager.ConsentManager;
import manager.ConsentProvider;
import manager.ConsentWorker;
import consent.ConsentWorkerHost;

public class Midelio_Splash extends PinActivityBase {
    public static final int DEFAULT_STATE = 0;

    public GifImageView gifView;
    public ImageView logoView;

    public SharedPreferences preferences;
    public Handler handler;
    public TimeoutTask timeoutTask;

    public AdLoader adLoader;
    public boolean adsReady;

    /**
     * The first initializeAds call sets this; later calls see true and return.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public AdRequestBuilder adRequestBuilder;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.midelio_activity_spalsh);
        WindowHelper.setDecorFitsSystemWindows(getWindow(), false);

        View root = getWindow().getDecorView();
        ConsentFormListener applyWindowInsetsListener = new ConsentFormListener(this);
        InsetsHelper.setOnApplyWindowInsetsListener(root, applyWindowInsetsListener);

        Log.d("Oscillator", new StringBuilder().append("Google Mobile Ads SDK Version: ").append(getSdkVersion()).toString());

        Context appContext = getApplicationContext();
        // Created only once per process, then reused by later splash screens.
        if (AdRequestBuilder.instance == null) {
            AdRequestBuilder builder = new AdRequestBuilder(0);
            builder.config = (ConsentWorker) ((ConsentProvider) ConsentManager.getInstance(appContext).provider).get();
            AdRequestBuilder.instance = builder;
        }

        AdRequestBuilder adRequestBuilder = AdRequestBuilder.instance;
        this.adRequestBuilder = adRequestBuilder;
        ConsentFormListener consentFormListener = new ConsentFormListener(this);

        AdConfig adConfig = new AdConfigBuilder(this).build();
        // A separate builder carries the AdConfig for the consent task, while the shared instance
        // keeps the worker.
        AdRequestBuilder adRequestBuilder2 = new AdRequestBuilder(0);
        adRequestBuilder2.config = adConfig;
        ConsentWorker worker = (ConsentWorker) adRequestBuilder.config;
        ConsentResultListener resultListener = new ConsentResultListener(this, consentFormListener);
        DelegatingListener delegatingListener = new DelegatingListener(consentFormListener);
        synchronized (worker.lock) {
            worker.requested = true;
        }
        ConsentManager manager = worker.manager;
        ConsentTask consentTask = new ConsentTask(manager, this, adRequestBuilder2, resultListener, delegatingListener, 4, false);
        ((ConsentWorkerHost) manager.executor).execute(consentTask);

        // Skips waiting for the consent result when the worker already reports ready.
        if (((ConsentWorker) this.adRequestBuilder.config).isReady()) {
            initializeAds();
        }

        preferences = getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);
        handler = new Handler();
        timeoutTask = new TimeoutTask(this);
        // After 5000 ms the TimeoutTask runs on this handler unless onDestroy has removed it.
        handler.postDelayed(timeoutTask, 5000);

        logoView = findViewById(R.id.imgLaegears);
        gifView = findViewById(R.id.gifLogo);
        logoView.setOnClickListener(new LogoClickListener(this, 7));
    }

    @Override
    public final void onDestroy() {
        // Removing the pending task stops it from running after the activity is gone.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }

    private static SdkVersion getSdkVersion() {
        ConsentInfo.getInstance();
        // A dotted string with three numeric parts maps to major, minor and patch, e.g. "1.2.3"
        // gives 1, 2, 3; any other part count or a non-numeric part gives 0, 0, 0.
        String[] split = TextUtils.split("24.2.0", "\\.");
        if (split.length != 3) {
            return new SdkVersion(0, 0, 0);
        }
        try {
            return new SdkVersion(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        } catch (NumberFormatException e) {
            return new SdkVersion(0, 0, 0);
        }
    }

    public final void initializeAds() {
        if (initStarted.getAndSet(true)) {
            return;
        }
        ArrayList<String> testDevices = new ArrayList<>();
        ConsentCollector collector = new ConsentCollector(testDevices);

        ConsentInfo info = ConsentInfo.getInstance();
        Object lock = info.lock;
        // The new collector replaces the old one while the consent info lock is held.
        synchronized (lock) {
            ConsentCollector old = info.collector;
            info.collector = collector;
            if (info.form != null) {
                old.getClass();
            }
        }
        // The rest of the setup continues on a new thread, off the main thread.
        new Thread(new ConsentRunnable(this, 0)).start();
    }
}
