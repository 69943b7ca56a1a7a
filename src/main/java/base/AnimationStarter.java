package base;

import android.graphics.drawable.AnimationDrawable;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_PinLockScreenActivity;
import com.midelio.gun.pistol.fire.screen.lock.Midelio_SimpleLockScreen;

/**
 * Ends an unlock without sound: stops the logo animation, then advances the lock state and finishes
 * the screen. Kind 2 is the PIN screen, any other kind the simple screen.
 */
public final class AnimationStarter implements Runnable {
    public final Object screen;
    public final int kind;
    public final AnimationDrawable animation;

    public AnimationStarter(Object screen, int kind, AnimationDrawable animation) {
        this.screen = screen;
        this.kind = kind;
        this.animation = animation;
    }

    @Override
    public final void run() {
        animation.stop();
        if (kind == 2) {
            Midelio_PinLockScreenActivity lockScreen = (Midelio_PinLockScreenActivity) screen;
            lockScreen.lockState++;
            lockScreen.finish();
        } else {
            Midelio_SimpleLockScreen simpleScreen = (Midelio_SimpleLockScreen) screen;
            simpleScreen.lockState++;
            simpleScreen.finish();
        }
    }
}
