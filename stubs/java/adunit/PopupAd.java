// Stand-in for the Google Mobile Ads SDK's full-screen ad: plain, no network, shows nothing.
package adunit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.BannerRequest;
import lock.ui.PopupAdLoadListener;

public final class PopupAd {
    public final String adUnitId;
    public Activity shownIn;

    public PopupAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Hands a new ad to the callback on the main thread, after the caller returns.
     */
    public static void load(Context context, final String adUnitId, BannerRequest request, final PopupAdLoadListener callback) {
        // The request and context are ignored and loading never fails, unlike in the SDK.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new PopupAd(adUnitId));
            }
        });
    }

    /**
     * Shows nothing; only records the activity.
     */
    public void show(Activity activity) {
        shownIn = activity;
    }
}
