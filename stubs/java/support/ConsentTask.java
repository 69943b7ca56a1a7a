// Stand-in for the UMP consent SDK's info update: no network, always NOT_REQUIRED, never fails.
package support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import listeners.DelegatingListener;
import manager.ConsentManager;
import manager.ConsentWorker;
import tasks.CompleteListener;
import tasks.TaskResult;

/**
 * The activity, params, kind, flag and failure listener are kept but ignored by run.
 */
public final class ConsentTask implements Runnable {
    public final ConsentManager manager;
    public final Activity activity;
    public final AdRequestBuilder params;
    public final CompleteListener success;
    public final DelegatingListener failure;
    public final int kind;
    public final boolean flag;

    public ConsentTask(ConsentManager manager, Activity activity, AdRequestBuilder params, CompleteListener success, DelegatingListener failure, int kind, boolean flag) {
        this.manager = manager;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Runs on the worker: records the update, then calls the success listener on the main thread.
     */
    @Override
    public void run() {
        ConsentWorker state = manager.provider.get();
        synchronized (state.lock) {
            // Unlike UMP, which fetches the consent state from its server, this stub only stores
            // this status.
            state.store.preferences.edit().putString("privacy_options_requirement_status", "NOT_REQUIRED").commit();
            state.infoUpdated = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TaskResult task = new TaskResult();
                task.setResult(null);
                success.onComplete(task);
            }
        });
    }
}
