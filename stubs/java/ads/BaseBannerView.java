// Stand-in for the Google Mobile Ads SDK's base banner view: plain, no network.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseBannerView extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;
    public BannerRequest request;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // Can be set again here; the SDK throws if it is set twice.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Keeps the request; nothing is fetched or shown.
     */
    public void loadAd(BannerRequest request) {
        this.request = request;
    }
}
