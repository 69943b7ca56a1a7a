/*
 * Handles the return from the overlay-permission settings and pads the first permission screen for
 * system insets. When the system_alert_window app op reports allowed, it records that in
 * preferences and schedules the screen's openNextScreen runnable; otherwise nothing happens.
 */
package lock.ui;

import android.app.AppOpsManager;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_PermissionScreen1;
import com.midelio.gun.pistol.fire.screen.lock.R;

import core.InsetsData;
import core.InsetsListener;
import graphics.InsetValues;

public final class FirstPermissionListener implements ActivityResultCallback<ActivityResult>, InsetsListener {
    public final Midelio_PermissionScreen1 screen;

    public FirstPermissionListener(final Midelio_PermissionScreen1 screen) {
        this.screen = screen;
    }

    @Override
    public InsetsData onApplyInsets(final View view, final InsetsData insets) {
        // 135 is the mask of inset types the root view is padded for
        final InsetValues insetValues = insets.impl.getInsets(135);
        // All four inset sides go to the root view's padding.
        screen.findViewById(R.id.main).setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
        return insets;
    }

    @Override
    public void onActivityResult(final ActivityResult result) {
        final Midelio_PermissionScreen1 activity = this.screen;
        try {
            // The loop body always returns, so this acts as a single check. Only MODE_ALLOWED
            // counts, and any other mode leaves the user on this screen.
            while (activity.appOpsManager.checkOp("android:system_alert_window", Process.myUid(), activity.getApplicationContext().getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                final SharedPreferences.Editor edit = activity.preferences.edit();
                edit.putBoolean("_first_Perm1", true);
                edit.apply();
                (activity.handler = new Handler()).postDelayed(activity.openNextScreen, 300L);
                return;
            }
        } catch (final RuntimeException ex) {
            Log.d("FirstPermissionScreen", ex.toString());
        }
    }
}
