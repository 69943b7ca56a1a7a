// Stand-in for the Google Mobile Ads SDK's banner view: plain, no network.
package ads;

import android.content.Context;

public final class BannerView extends BaseBannerView {
    public boolean paused;
    public boolean released;

    public BannerView(Context context) {
        super(context);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        released = true;
        removeAllViews();
    }
}
