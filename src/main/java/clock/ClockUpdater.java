package clock;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the current time and date into the lock screen's two clock views.
 */
public final class ClockUpdater {
    public final TextView timeView;
    public final TextView dateView;
    public final int kind;

    public ClockUpdater(TextView timeView, TextView dateView, int kind) {
        this.timeView = timeView;
        this.dateView = dateView;
        this.kind = kind;
    }

    public final void update() {
        Date now = new Date();
        timeView.setText(new SimpleDateFormat("hh:mm", Locale.getDefault()).format(now));
        dateView.setText(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
    }
}
