/*
 * Creates, sizes and loads a collapsible banner for the settings screen. The action code picks the
 * step: 0 only reposts a copy with action 1 to the UI thread, and any other value does the view
 * work. Starting with 0 therefore puts the view work on the UI thread whatever thread runs it
 * first.
 */
package lock.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_LockSettingPreference;

import adconfig.RequestBuilder;
import ads.BannerRequest;
import ads.BannerSize;
import ads.BannerView;
import ads.BaseBannerView;

public final class AdSetupRunnable implements Runnable {


    public final int action;
    public final Midelio_LockSettingPreference preference;

    public AdSetupRunnable(Midelio_LockSettingPreference preference, int n) {
        this.action = n;
        this.preference = preference;
    }

    @Override
    public final void run() {
        Midelio_LockSettingPreference preference = this.preference;
        int action=this.action;
        switch (action) {
            case 0:
                preference.runOnUiThread(new AdSetupRunnable(preference, 1));
                break;
            default:
                // Each run replaces the screen's adView with a fresh banner.
                preference.adView = new BannerView(preference);
                preference.adView.setAdUnitId("YOUR_SETTINGS_AD_UNIT_ID");
                final BaseBannerView adView = preference.adView;
                final DisplayMetrics displayMetrics = preference.getResources().getDisplayMetrics();
                int widthPixels = displayMetrics.widthPixels;
                int displayWidth;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    displayWidth = preference.getWindowManager().getCurrentWindowMetrics().getBounds().width();
                } else {
                    displayWidth = widthPixels;
                }
                // Window width in dp, truncated; for example, 1440 px at density 3.5 gives 411 dp,
                // the width the adaptive size is chosen for.
                int adWidth = (int)(displayWidth / displayMetrics.density);
                BannerSize adSize = BannerSize.forWidth(preference, adWidth);
                adView.setAdSize(adSize);
                // Clearing first keeps only the newest banner in the container if this runs more
                // than once.
                preference.adContainer.removeAllViews();
                preference.adContainer.addView(preference.adView);
                final Bundle adMobExtrasBundle = new Bundle();
                // This extra asks for a banner that collapses toward the bottom edge, and it
                // travels with the request through the builder.
                adMobExtrasBundle.putString("collapsible", "bottom");
                final RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.addExtras(adMobExtrasBundle);
                final BannerRequest adRequest = new BannerRequest(requestBuilder);
                preference.adView.loadAd(adRequest);
                break;

        }
    }
}
