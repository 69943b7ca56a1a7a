package actions;

import app.pinlock.PinPadView;

/**
 * The pad's delayed reset: clears the boxes and shows the pending message.
 */
public final class PinActionRunnable implements Runnable {
    public final PinPadView pinPadView;
    public final int kind;

    public PinActionRunnable(PinPadView pinPadView, int kind) {
        this.pinPadView = pinPadView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        pinPadView.reset();
    }
}
