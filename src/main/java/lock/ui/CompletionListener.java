/*
 * Ends a lock screen when its sound finishes playing, adding one to that screen's lockState before
 * calling finish. Action 0 expects a ScreenHost holding the pin lock activity, and any other
 * action expects the simple lock screen itself.
 */
package lock.ui;

import android.media.MediaPlayer;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_PinLockScreenActivity;
import com.midelio.gun.pistol.fire.screen.lock.Midelio_SimpleLockScreen;

import common.ScreenHost;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object target;
    public final int action;

    public CompletionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        switch (action) {
            case 0:
                // A target of the wrong type throws ClassCastException here.
                Midelio_PinLockScreenActivity activity = (Midelio_PinLockScreenActivity) ((ScreenHost) this.target).activity;
                activity.lockState++;
                activity.finish();
                break;
            default:
                Midelio_SimpleLockScreen screen = (Midelio_SimpleLockScreen) this.target;
                screen.lockState++;
                screen.finish();
        }
    }
}
