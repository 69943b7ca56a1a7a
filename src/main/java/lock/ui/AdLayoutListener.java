/*
 * Loads the pin lock screen's adaptive banner once, on the first global layout pass of its views.
 * The banner is sized to the ad container's width, converted to density-independent pixels. The
 * listener writes the activity's adInitialized flag, ad view and container, so the activity must
 * create them before this listener fires.
 */
package lock.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_PinLockScreenActivity;

import adconfig.RequestBuilder;
import ads.BannerRequest;
import ads.BannerSize;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Midelio_PinLockScreenActivity activity;
    public AdLayoutListener(Midelio_PinLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        Midelio_PinLockScreenActivity activity = this.activity;
        // Layout callbacks repeat on every pass, and the flag lets only the first one configure
        // the banner and request an ad.
        if (!activity.adInitialized) {
            activity.adInitialized = true;
            activity.adView.setAdUnitId("YOUR_PIN_LOCK_AD_UNIT_ID");
            WindowMetrics metrics = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? activity.getWindowManager().getCurrentWindowMetrics() : null;
            // Both reads use the same API-level check, so metrics is never dereferenced below
            // Android R. There bounds stays null and the fallback uses display metrics.
            Rect bounds = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? metrics.getBounds() : null;
            float width = (float) activity.adContainer.getWidth();
            if (width == 0.0f) {
                // Fall back to the screen width while the container has no width yet
                width = bounds != null ? (float) bounds.width() : (float) activity.getResources().getDisplayMetrics().widthPixels;
            }
            // Converts pixels to dp, truncated: a 1080 px container at density 2.625 gives 411.
            int i = (int) (width / activity.getResources().getDisplayMetrics().density);
            BannerSize adSize = BannerSize.forWidth(activity, i);
            activity.adView.setAdSize(adSize);
            RequestBuilder requestBuilder = new RequestBuilder();
            BannerRequest adRequest = new BannerRequest(requestBuilder);
            activity.adView.loadAd(adRequest);
        }
    }
}
