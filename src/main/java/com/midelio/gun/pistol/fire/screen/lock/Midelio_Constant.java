package com.midelio.gun.pistol.fire.screen.lock;

public final class Midelio_Constant {
    // True while the PIN pad checks the stored PIN (lock screen), false while it sets a new one.
    public static boolean isLockScreen;
}
