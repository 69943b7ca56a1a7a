// Stand-in for Play in-app review's review manager: plain, no Play services.
package manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import confirm.ConfirmationInfoImpl;
import tasks.TaskResult;

public final class ConfirmationManager {
    public final Context context;
    public final Object handler = new Handler(Looper.getMainLooper());

    public ConfirmationManager(Context context) {
        this.context = context;
    }

    /**
     * The task completes on the main thread with info that asks for the (empty) dialog.
     */
    public TaskResult requestReviewFlow() {
        // Never fails, unlike Play's review request, which can fail without Play services.
        final TaskResult task = new TaskResult();
        ((Handler) handler).post(new Runnable() {
            @Override
            public void run() {
                task.setResult(new ConfirmationInfoImpl(new Intent(), false));
            }
        });
        return task;
    }
}
