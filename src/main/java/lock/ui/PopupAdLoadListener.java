package lock.ui;

import adunit.PopupAd;

import app.pinlock.PinPadView;

/**
 * Load callback of the set-PIN popup ad. A loaded ad is kept in the pad; without one popupAd stays
 * null.
 */
public final class PopupAdLoadListener {
    public final PinPadView pinPadView;
    public final int kind;

    public PopupAdLoadListener(PinPadView pinPadView, int kind) {
        this.pinPadView = pinPadView;
        this.kind = kind;
    }

    public void onAdLoaded(PopupAd ad) {
        pinPadView.popupAd = ad;
    }
}
