// Stand-in for the Google Mobile Ads SDK's shared state: plain, no network.
package consent;

import android.content.Context;

import components.ConsentCollector;

public final class ConsentInfo {
    public static ConsentInfo instance;

    public final Object lock = new Object();
    public ConsentCollector collector;
    // No form is ever set.
    public Object form;
    public boolean initialized;

    public static synchronized ConsentInfo getInstance() {
        if (instance == null) {
            instance = new ConsentInfo();
        }
        return instance;
    }

    public void initialize(Context context) {
        synchronized (lock) {
            initialized = true;
        }
    }
}
