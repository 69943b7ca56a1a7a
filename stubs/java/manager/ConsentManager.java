// Stand-in for the UMP consent SDK's consent manager: plain, consent is not required, no form.
package manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentWorkerHost;
import lock.ui.ConsentErrorDispatcher;

public final class ConsentManager {
    // One per process; a test may set it back to null.
    public static ConsentManager instance;

    public final ConsentProvider provider;
    public final ConsentWorkerHost executor = new ConsentWorkerHost();

    private ConsentManager(Context context) {
        this.provider = new ConsentProvider(new ConsentWorker(this, context));
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * No form is ever required: the dispatcher gets null on the main thread.
     */
    public void loadAndShowConsentFormIfRequired(Activity activity, final ConsentErrorDispatcher dispatcher) {
        // The activity and stored status go unread; the UMP SDK shows a form first when consent is
        // required.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dispatcher.onError(null);
            }
        });
    }
}
