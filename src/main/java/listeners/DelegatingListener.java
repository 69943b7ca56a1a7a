package listeners;

import android.view.View;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_SetPinCodeActivity;
import com.midelio.gun.pistol.fire.screen.lock.R;

import consent.ConsentError;
import core.InsetsData;
import core.InsetsListener;
import graphics.InsetValues;
import lock.ui.ConsentFormListener;

/**
 * Pads the set-PIN screen for insets, or hands a failed consent update on to the splash's listener.
 */
public final class DelegatingListener implements InsetsListener {
    public final Object target;

    public DelegatingListener(Midelio_SetPinCodeActivity activity) {
        this.target = activity;
    }

    public DelegatingListener(ConsentFormListener listener) {
        this.target = listener;
    }

    @Override
    public InsetsData onApplyInsets(final View view, final InsetsData insets) {
        // 135 is the mask of inset types the root view is padded for
        final InsetValues insetValues = insets.impl.getInsets(135);
        ((Midelio_SetPinCodeActivity) target).findViewById(R.id.main).setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
        return insets;
    }

    public void onConsentInfoUpdateFailure(ConsentError error) {
        ((ConsentFormListener) target).onConsentUpdated(error);
    }
}
