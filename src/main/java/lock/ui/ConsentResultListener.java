/*
 * Handles a finished task in one of two flows, chosen by the type of holder. From the splash,
 * holder is a ConsentFormListener, and the consent form is loaded and shown if required, with its
 * outcome routed back through ConsentErrorDispatcher. Otherwise the context must be the settings
 * screen and holder a ConfirmationManager. A successful task then yields confirmation info, which
 * either completes at once or launches a dialog activity.
 */
package lock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.midelio.gun.pistol.fire.screen.lock.Midelio_LockSettingPreference;

import base.PinActivityBase;
import confirm.ConfirmationInfo;
import confirm.ConfirmationInfoImpl;
import confirm.ConfirmationResultReceiver;
import core.TaskCallback;
import manager.ConfirmationManager;
import manager.ConsentManager;
import tasks.CompleteListener;
import tasks.TaskExecutors;
import tasks.TaskResult;
import tasks.TaskSource;

public final class ConsentResultListener implements CompleteListener {
    public final PinActivityBase context;
    public final Object holder;

    public ConsentResultListener(PinActivityBase context, Object holder) {
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void onComplete(final TaskResult task) {
        // From the splash: the consent info is updated, so the consent form comes next.
        if (holder instanceof ConsentFormListener) {
            ConsentManager.getInstance(context).loadAndShowConsentFormIfRequired(context, new ConsentErrorDispatcher((ConsentFormListener) holder));
            return;
        }
        // In the confirmation flow, a context other than the settings screen throws
        // ClassCastException here.
        final Activity activity = (Midelio_LockSettingPreference) this.context;
        // A failed task is dropped with no further step.
        if (task.isSuccessful()) {
            final ConfirmationInfo info = (ConfirmationInfo) task.getResult();
            final ConfirmationManager confirmationManager = (ConfirmationManager) holder;
            final ConfirmationInfoImpl infoImpl = (ConfirmationInfoImpl) info;
            final TaskResult next;
            if (infoImpl.skipDialog) {
                // skipDialog gives an already-completed task with a null result, so the same
                // callbacks run without showing any screen.
                next = new TaskResult();
                next.setResult(null);
            }
            else {
                final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", infoImpl.confirmationIntent);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                final TaskSource source = new TaskSource();
                final Handler handler = (Handler) confirmationManager.handler;
                // The receiver is built with the source whose task becomes next.
                intent.putExtra("result_receiver", new ConfirmationResultReceiver(handler, source));
                activity.startActivity(intent);
                next = source.task;
            }
            // Both branches attach the same pair of callbacks, one of them on the default
            // executor.
            final TaskCallback callback = new TaskCallback(3);
            next.addExecutorListener(TaskExecutors.defaultExecutor, callback);
            next.addListener(new TaskCallback(4));
        }
    }
}
