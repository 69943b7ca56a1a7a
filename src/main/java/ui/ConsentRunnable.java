package ui;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_Splash;

import consent.ConsentInfo;

/**
 * Kind 0 starts the mobile ads SDK, off the main thread.
 */
public final class ConsentRunnable implements Runnable {
    public final Midelio_Splash splash;
    public final int kind;

    public ConsentRunnable(Midelio_Splash splash, int kind) {
        this.splash = splash;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ConsentInfo.getInstance().initialize(splash);
    }
}
