/*
 * Positive-button handler of the device-lock prompt: any click opens the system screen for setting
 * a new device password, and the button index is ignored.
 */
package lock.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_LockSettingPreference;

public final class PasswordDialogListener implements DialogInterface.OnClickListener {
    public final Midelio_LockSettingPreference preference;

    public PasswordDialogListener(final Midelio_LockSettingPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        preference.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
    }
}
