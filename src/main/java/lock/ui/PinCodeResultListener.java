/*
 * Receives the set-PIN screen's result and pads the settings root view for system insets. A
 * confirmed PIN turns on PIN locking, switches simple locking off and starts the lock service. If
 * PIN locking was already on, it only reports the change, and a cancelled result shows a notice.
 */
package lock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_LockSettingPreference;
import com.midelio.gun.pistol.fire.screen.lock.midelio_service.Midelio_LockScreenService;
import com.midelio.gun.pistol.fire.screen.lock.R;

import compat.ContextHelper;
import core.InsetsData;
import core.InsetsListener;
import graphics.InsetValues;
import prefs.LockPrefs;

public final class PinCodeResultListener implements InsetsListener, ActivityResultCallback<ActivityResult> {
    public final Midelio_LockSettingPreference preference;

    public PinCodeResultListener(Midelio_LockSettingPreference preference) {
        this.preference = preference;
    }

    @Override
    public InsetsData onApplyInsets(final View view, final InsetsData insets) {
        // 135 is the mask of inset types the root view is padded for
        final InsetValues insetValues = insets.impl.getInsets(135);
        preference.findViewById(R.id.main).setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
        return insets;
    }

    @Override
    public void onActivityResult(final ActivityResult result) {
        final Midelio_LockSettingPreference locker = this.preference;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The PinCodeLockScreen default preference decides between first-time enabling and a
            // change to an existing PIN.
            if (!PreferenceManager.getDefaultSharedPreferences(locker).getBoolean("PinCodeLockScreen", false)) {
                LockPrefs.setPinLockOn(locker, true);
                locker.pinLockSwitch.setImageResource(R.drawable.switch_on);
                // Simple locking is switched off here, both its stored flag and its switch image,
                // whenever PIN locking is turned on.
                if (LockPrefs.isSimpleLockOn(locker)) {
                    LockPrefs.setSimpleLockOn(locker, false);
                    locker.simpleLockSwitch.setImageResource(R.drawable.switch_off);
                }
                LockPrefs.setLockServiceOn(locker, true);
                final Intent intent = new Intent(locker, Midelio_LockScreenService.class);
                // From Android O the service is started with the foreground form, which requires
                // the service to call startForeground soon after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextHelper.startForegroundService(locker, intent);
                } else {
                    locker.startService(intent);
                }
            } else {
                // Settings and the service are left untouched, and only the toast is shown.
                Toast.makeText(locker.getApplicationContext(), "You Pin Code Changed Now..", Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            // Any result code other than RESULT_OK, including a back press, counts as no PIN.
            Toast.makeText(locker.getApplicationContext(), "No Pin Selected.", Toast.LENGTH_LONG).show();
        }
    }
}
