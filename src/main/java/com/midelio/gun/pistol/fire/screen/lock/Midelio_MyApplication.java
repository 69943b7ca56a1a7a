package com.midelio.gun.pistol.fire.screen.lock;

import android.app.Application;

public class Midelio_MyApplication extends Application {
    public static boolean lockShowing;
}
