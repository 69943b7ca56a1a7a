package clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * Refreshes the clock on every minute tick.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final TextView timeView;
    public final TextView dateView;

    public TimeTickReceiver(TextView timeView, TextView dateView) {
        this.timeView = timeView;
        this.dateView = dateView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        new ClockUpdater(timeView, dateView, 3).update();
    }
}
