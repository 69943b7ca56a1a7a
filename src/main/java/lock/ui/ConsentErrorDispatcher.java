/*
 * Passes a consent form's outcome error to ConsentFormListener.onConsentUpdated, which logs it and
 * continues the splash flow.
 */
package lock.ui;

import consent.ConsentError;

public final class ConsentErrorDispatcher {
    public final ConsentFormListener listener;

    public ConsentErrorDispatcher(ConsentFormListener listener) {
        this.listener = listener;
    }

    public final void onError(ConsentError error) {
        this.listener.onConsentUpdated(error);
    }
}
