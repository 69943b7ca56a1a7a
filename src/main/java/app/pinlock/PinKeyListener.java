/*
 * Turns a tap on one pin pad key into a key code for PinPadView. Each listener holds a fixed key
 * index, and onClick raises the view's filledCount before calling handleKey, which reads that
 * count to choose which box to fill.
 */
package app.pinlock;

import android.view.View;

public final class PinKeyListener implements View.OnClickListener {
    // key index: 0 -> 9, 1 -> 0, 2 -> 1, 3 -> delete, 4..10 -> 2..8
    public final int digit;
    public final PinPadView pinPadView;

    public PinKeyListener(PinPadView pinPadView, int digit) {
        this.digit = digit;
        this.pinPadView = pinPadView;
    }

    @Override
    public final void onClick(View view) {
        // Every branch raises filledCount first, even delete, and handleKey relies on that.
        // Example: with two digits shown, a tap makes the count 3 and the digit goes into the
        // third box.
        switch (digit) {
            case 0:
                PinPadView pinPadView = this.pinPadView;
                // The result is unused; the call only throws NullPointerException early if the
                // listener was given no view.
                pinPadView.getClass();
                pinPadView.filledCount++;
                pinPadView.handleKey(9);
                break;
            case 1:
                PinPadView pinPadView2 = this.pinPadView;
                pinPadView2.getClass();
                pinPadView2.filledCount++;
                pinPadView2.handleKey(0);
                break;
            case 2:
                PinPadView pinPadView3 = this.pinPadView;
                pinPadView3.getClass();
                pinPadView3.filledCount++;
                pinPadView3.handleKey(1);
                break;
            // Index 3 sends -1, so the clear key removes only the last digit instead of clearing
            // all four.
            case 3:
                PinPadView pinPadView4 = this.pinPadView;
                pinPadView4.getClass();
                pinPadView4.filledCount++;
                pinPadView4.handleKey(-1);
                break;
            case 4:
                PinPadView pinPadView5 = this.pinPadView;
                pinPadView5.getClass();
                pinPadView5.filledCount++;
                pinPadView5.handleKey(2);
                break;
            case 5:
                PinPadView pinPadView6 = this.pinPadView;
                pinPadView6.getClass();
                pinPadView6.filledCount++;
                pinPadView6.handleKey(3);
                break;
            case 6:
                PinPadView pinPadView7 = this.pinPadView;
                pinPadView7.getClass();
                pinPadView7.filledCount++;
                pinPadView7.handleKey(4);
                break;
            case 7:
                PinPadView pinPadView8 = this.pinPadView;
                pinPadView8.getClass();
                pinPadView8.filledCount++;
                pinPadView8.handleKey(5);
                break;
            case 8:
                PinPadView pinPadView9 = this.pinPadView;
                pinPadView9.getClass();
                pinPadView9.filledCount++;
                pinPadView9.handleKey(6);
                break;
            case 9:
                PinPadView pinPadView10 = this.pinPadView;
                pinPadView10.getClass();
                pinPadView10.filledCount++;
                pinPadView10.handleKey(7);
                break;
            // Index 10, and any index not listed above, maps to digit 8.
            default:
                PinPadView pinPadView11 = this.pinPadView;
                pinPadView11.getClass();
                pinPadView11.filledCount++;
                pinPadView11.handleKey(8);
                break;
        }
    }
}
