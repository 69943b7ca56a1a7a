// Stand-in for the Google Mobile Ads SDK's adaptive banner size: sizes in dp, worked out locally.
package ads;

import android.content.Context;

public final class BannerSize {
    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The width as given; the height is an eighth of it, kept between 50 and 90 dp.
     */
    public static BannerSize forWidth(Context context, int widthDp) {
        // Context is ignored here; the SDK also sizes the banner from the device.
        return new BannerSize(widthDp, Math.max(50, Math.min(90, widthDp / 8)));
    }
}
