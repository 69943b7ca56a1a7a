/*
 * Serves the splash screen in two ways. It pads the logo and animation views for system insets. It
 * also finishes the consent step by starting ads when allowed and rebuilding the menu when privacy
 * options are required. Consent state is read from the config held by the splash's ad request
 * builder.
 */
package lock.ui;

import android.util.Log;
import android.view.View;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_Splash;

import consent.ConsentError;
import core.InsetsData;
import core.InsetsListener;
import graphics.InsetValues;
import privacy.ConsentState;

public final class ConsentFormListener implements InsetsListener {
    public final Midelio_Splash splash;

    public ConsentFormListener(Midelio_Splash splash) {
        this.splash = splash;
    }

    @Override
    public InsetsData onApplyInsets(final View view, final InsetsData insets) {
        final Midelio_Splash activity = this.splash;
        // 135 is the mask of inset types the views are padded for
        final InsetValues insetValues = insets.impl.getInsets(135);
        // Only the bottom inset goes to the logo and only the top inset goes to the animated view;
        // their other padding is kept.
        activity.logoView.setPadding(activity.logoView.getPaddingLeft(), activity.logoView.getPaddingTop(), activity.logoView.getPaddingRight(), insetValues.bottom);
        activity.gifView.setPadding(activity.gifView.getPaddingLeft(), insetValues.top, activity.gifView.getPaddingRight(), activity.gifView.getPaddingBottom());
        return insets;
    }

    public void onConsentUpdated(ConsentError consentUpdateError) {
        // 1: unknown, 2: not required, 3: required privacy options
        int status = 1;
        Midelio_Splash splash = this.splash;
        // A null error means the update completed. An error is only logged, and the flow still
        // continues.
        if (consentUpdateError != null) {
            Log.w("Oscillator", consentUpdateError.code + ": " + consentUpdateError.message);
        }
        // Ads start only when the stored consent allows ad requests.
        if (((ConsentState) splash.adRequestBuilder.config).canRequestAds()) {
            splash.initializeAds();
        }
        ConsentState state = (ConsentState) splash.adRequestBuilder.config;
        boolean infoUpdated;
        // The flag is read while holding the state's lock.
        synchronized (state.lock) {
            infoUpdated = state.infoUpdated;
        }
        if (infoUpdated) {
            // Maps the stored text to the status: NOT_REQUIRED gives 2, REQUIRED gives 3, and
            // UNKNOWN or an unset key keeps 1. Any other text throws.
            String string = state.store.preferences.getString("privacy_options_requirement_status", "UNKNOWN");
            if (string == null) {
                throw new NullPointerException("Name is null");
            }
            if (!string.equals("UNKNOWN")) {
                if (string.equals("NOT_REQUIRED")) {
                    status = 2;
                } else {
                    if (!string.equals("REQUIRED")) {
                        throw new IllegalArgumentException("No enum constant com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus."
                                .concat(string));
                    }
                    status = 3;
                }
            }
        }
        // Only a REQUIRED status rebuilds the options menu.
        if (status == 3) {
            splash.invalidateOptionsMenu();
        }
    }
}
