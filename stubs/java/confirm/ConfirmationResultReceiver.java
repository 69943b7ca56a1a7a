// Stand-in for Play in-app review's result receiver: any result completes the flow's task.
package confirm;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskSource;

public final class ConfirmationResultReceiver extends ResultReceiver {
    public final TaskSource source;

    public ConfirmationResultReceiver(Handler handler, TaskSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.task.setResult(null);
    }
}
