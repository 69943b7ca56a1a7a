// Stand-in for the UMP consent SDK's consent information object.
package manager;

import android.content.Context;

import privacy.ConsentState;

public final class ConsentWorker extends ConsentState {
    public boolean requested;
    public final ConsentManager manager;

    public ConsentWorker(ConsentManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    public boolean isReady() {
        return canRequestAds();
    }
}
