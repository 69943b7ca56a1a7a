/*
 * Dispatches clicks on the settings screen by an action code fixed at construction. Code 0 opens
 * the privacy policy, 1 toggles simple locking, 2 toggles PIN locking and 3 toggles sound. Code 4
 * starts setting a new PIN, 5 opens the device password screen, and any other code shares a store
 * link. The lock toggles keep stored flags, switch images and the lock service in step, and
 * enabling simple locking turns PIN locking off.
 */
package lock.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_LockSettingPreference;
import com.midelio.gun.pistol.fire.screen.lock.Midelio_SetPinCodeActivity;
import com.midelio.gun.pistol.fire.screen.lock.midelio_service.Midelio_LockScreenService;
import com.midelio.gun.pistol.fire.screen.lock.R;

import compat.ContextHelper;
import prefs.LockPrefs;

public final class SettingClickListener implements View.OnClickListener {
    public final Midelio_LockSettingPreference preference;

    public final int action;

    public SettingClickListener(Midelio_LockSettingPreference preference, int action) {
        this.action = action;
        this.preference = preference;
    }

    @Override
    public final void onClick(View view) {
        final Midelio_LockSettingPreference preference = this.preference;
        switch (action) {
            case 0:
                try {
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://privacy.example/privacypolicy"));
                    preference.startActivity(intent);
                }
                catch (final ActivityNotFoundException ex3) {
                    // Without an app to open the link, the click only prints the stack trace.
                    ex3.printStackTrace();
                }
                break;
            case 1:
                // Enabling path: on the first enable only, a prompt offers to set a device lock.
                // Simple locking then replaces PIN locking, and the service starts.
                if (!LockPrefs.isSimpleLockOn(preference)) {
                    final SharedPreferences sharedPreferences = preference.getSharedPreferences("LockScreenPrefs", Context.MODE_PRIVATE);
                    if (!sharedPreferences.getBoolean("prompt_shown", false)) {
                        // The negative button has no listener, so it only closes the dialog.
                        final AlertDialog.Builder dialog = new AlertDialog.Builder(preference).setTitle(preference.getString(R.string.device_lock_title)+ "?").setMessage("").setCancelable(true).setPositiveButton(preference.getString(R.string.device_lock_set), new PasswordDialogListener(preference)).setNegativeButton(preference.getString(R.string.device_lock_later), null);
                        dialog.create().show();
                        // The flag is saved as soon as the prompt is shown, whatever the user
                        // picks, so later enables skip the prompt.
                        final SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putBoolean("prompt_shown", true);
                        edit.apply();
                    }
                    LockPrefs.setSimpleLockOn(preference, true);
                    preference.simpleLockSwitch.setImageResource(R.drawable.switch_on);
                    LockPrefs.setPinLockOn(preference, false);
                    preference.pinLockSwitch.setImageResource(R.drawable.switch_off);
                    LockPrefs.setLockServiceOn(preference, true);
                    final Intent intent2 = new Intent(preference, Midelio_LockScreenService.class);
                    // Android O and later need the foreground start form for a service started
                    // this way.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextHelper.startForegroundService(preference, intent2);
                    }
                    else {
                        preference.startService(intent2);
                    }
                }
                else {
                    // Disabling simple locking also marks the service off and stops it.
                    LockPrefs.setSimpleLockOn(preference, false);
                    preference.simpleLockSwitch.setImageResource(R.drawable.switch_off);
                    LockPrefs.setLockServiceOn(preference, false);
                    preference.stopService(new Intent(preference, Midelio_LockScreenService.class));
                }
                break;
            case 2:
                // When PIN locking is off, the set-PIN screen is launched and nothing is switched
                // here. The launcher's result callback decides what changes.
                if (!PreferenceManager.getDefaultSharedPreferences(preference).getBoolean("PinCodeLockScreen",false)) {
                    preference.pinCodeLauncher.launch(new Intent(preference, Midelio_SetPinCodeActivity.class));
                }
                else {
                    // When PIN locking is on, it is switched off and the service stopped directly,
                    // with no confirmation.
                    LockPrefs.setPinLockOn(preference, false);
                    preference.pinLockSwitch.setImageResource(R.drawable.switch_off);
                    LockPrefs.setLockServiceOn(preference, false);
                    preference.stopService(new Intent(preference, Midelio_LockScreenService.class));
                }
                break;
            case 3:
                // Sets the _Sound default preference and the switch image to the opposite of what
                // LockPrefs.isSoundOn reports.
                if (!LockPrefs.isSoundOn(preference)) {
                    final SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(preference).edit();
                    edit2.putBoolean("_Sound", true);
                    edit2.apply();
                    preference.soundSwitch.setImageResource(R.drawable.switch_on);
                }
                else {
                    final SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(preference).edit();
                    edit3.putBoolean("_Sound", false);
                    edit3.apply();
                    preference.soundSwitch.setImageResource(R.drawable.switch_off);
                }
                break;
            case 5:
                preference.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
                break;
            case 4:
                // Launches the set-PIN screen whatever the current state, so an existing PIN can
                // be replaced; the result arrives through the same launcher.
                preference.pinCodeLauncher.launch(new Intent(preference, Midelio_SetPinCodeActivity.class));
                break;
            default:        {
                // The store link ends with the app's own package name after id=.
                final Uri build = Uri.parse("https://play.google.com/store/apps/details?id=" + preference.appContext.getPackageName());
                final StringBuilder sb = new StringBuilder();
                sb.append(preference.getResources().getString(R.string.share_text));
                sb.append(" \nPlay store link : ");
                sb.append(build);
                final String string = sb.toString();
                final Intent intent3 = new Intent();
                intent3.setAction("android.intent.action.SEND");
                intent3.putExtra("android.intent.extra.TEXT", string);
                intent3.setType("text/plain");
                intent3.putExtra("android.intent.extra.SUBJECT", preference.getResources().getString(R.string.share_text));
                try {
                    // The chooser offers any app that handles plain text, and if none can open it
                    // a short toast is shown.
                    preference.startActivity(Intent.createChooser(intent3, "Share via"));
                }
                catch (final ActivityNotFoundException ex) {
                    Toast.makeText(preference, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
