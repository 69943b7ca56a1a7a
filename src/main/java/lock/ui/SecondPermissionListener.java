/*
 * Handles the return from notification-access settings and pads the second permission screen for
 * system insets. If the secure setting listing enabled notification listeners mentions this
 * package, it stores the ScreenNxt flag. It then opens the next screen after 300 ms through a new
 * handler kept on the activity.
 */
package lock.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_PermissionScreen2;
import com.midelio.gun.pistol.fire.screen.lock.R;

import core.InsetsData;
import core.InsetsListener;
import graphics.InsetValues;

public final class SecondPermissionListener implements InsetsListener, ActivityResultCallback<ActivityResult> {
    public final Midelio_PermissionScreen2 screen;

    public SecondPermissionListener(Midelio_PermissionScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public InsetsData onApplyInsets(final View v, final InsetsData insets) {
        // 135 is the mask of inset types the root view is padded for
        final InsetValues insetValues = insets.impl.getInsets(135);
        screen.findViewById(R.id.main).setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
        return insets;
    }

    @Override
    public void onActivityResult(final ActivityResult result) {
        final Midelio_PermissionScreen2 activity = this.screen;
        try {
            // The setting is a single colon-separated string of component names, read as plain
            // text.
            final String enabledListeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
            final String packageName = activity.getPackageName();
            // A null value means no listener is enabled. The test is a substring match on the
            // package name, not a parse of components.
            if (enabledListeners != null && enabledListeners.contains(packageName)) {
                final SharedPreferences.Editor edit = activity.preferences.edit();
                edit.putBoolean("ScreenNxt", true);
                edit.apply();
                (activity.handler = new Handler()).postDelayed(activity.openNextScreen, 300L);
            }
        } catch (final RuntimeException ex) {
            // Failures while reading are logged, and the user stays on this screen.
            Log.d("SecondPermissionScreen", ex.toString());
        }
    }
}
