package com.midelio.gun.pistol.fire.screen.lock.midelio_service;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener; the second permission screen asks for its access.
 */
public class Midelio_LockNotificationListening extends NotificationListenerService {
    // While false, a paused lock screen pulls its task back to the front.
    public static boolean allowLeave;
}
