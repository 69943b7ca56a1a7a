// Stand-in for the UMP consent SDK's stored consent state: plain, kept in SharedPreferences.
package privacy;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentState {
    public final Object lock = new Object();
    public boolean infoUpdated;
    public final Store store;

    public ConsentState(Context context) {
        this.store = new Store(context.getSharedPreferences("consent_state", Context.MODE_PRIVATE));
    }

    /**
     * True once the info update has run and the stored status is not REQUIRED.
     */
    public boolean canRequestAds() {
        synchronized (lock) {
            // UNKNOWN allows ads here; UMP allows them only when consent is obtained or not
            // required.
            return infoUpdated && !"REQUIRED".equals(store.preferences.getString("privacy_options_requirement_status", "UNKNOWN"));
        }
    }

    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
