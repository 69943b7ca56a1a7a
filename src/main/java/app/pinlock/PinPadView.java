/*
 * Four-box PIN entry pad working in two modes chosen by the static isLockScreen flag. Taps reach
 * handleKey through PinKeyListener, which first raises filledCount; handleKey uses that count to
 * pick a box, and on the fourth digit joins the boxes into a PIN. In lock mode the PIN is compared
 * with the one saved under _PinCode in default shared preferences. In set-pin mode step tracks
 * entering the PIN twice, and the PIN is saved once both entries match. activity, and in lock mode
 * screenHost, must be assigned before setupViews and before any tap.
 */
package app.pinlock;

import base.PinActivityBase;
import base.AnimationStarter;

import lock.ui.PopupAdLoadListener;
import lock.ui.CompletionListener;

import adconfig.RequestBuilder;

import ads.BannerRequest;

import adunit.PopupAd;

import common.ScreenHost;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_Constant;
import com.midelio.gun.pistol.fire.screen.lock.Midelio_PinLockScreenActivity;
import com.midelio.gun.pistol.fire.screen.lock.R;

public final class PinPadView extends RelativeLayout {
    /**
     * PIN from the first set-pin entry, compared with the second entry while step is 1.
     */
    public String firstPin;
    public Handler handler;
    public EditText firstDigit;
    public PopupAd popupAd;
    public Runnable resetAction;
    public ScreenHost screenHost;
    public PinActivityBase activity;
    public TextView titleView;
    public EditText thirdDigit;
    public EditText fourthDigit;
    public EditText secondDigit;
    /**
     * Number of taps toward the current PIN, already raised by the listener by the time handleKey
     * runs; 0 means every box is empty.
     */
    public int filledCount;
    /**
     * Set-pin stage: 0 waits for the first entry, 1 waits for the confirming entry.
     */
    public int step;
    /**
     * Title text that reset shows; assigned before resetAction is posted.
     */
    public String message;

    public PinPadView(Context context) {
        super(context);
    }


    // digit: 0-9 entered, -1 deletes the last one, -2 clears all
    public final void handleKey(int digit) {
        // Clear-all. The count is then 0, so none of the branches below match and nothing else
        // changes.
        if (digit == -2) {
            firstDigit.setText("");
            secondDigit.setText("");
            thirdDigit.setText("");
            fourthDigit.setText("");
            filledCount = 0;
        }
        // The listener already raised the count, so this decrement restores the real count, and
        // the second decrement in the matching branch removes that box. Example: three filled, the
        // tap makes 4, back to 3 clears the third box, then 2. With nothing filled, the count goes
        // 1, back to 0, and no branch runs.
        if (digit == -1) {
            filledCount--;
            if (filledCount == 1) {
                firstDigit.setText("");
                firstDigit.setBackgroundResource(R.drawable.pin_box_empty);
                filledCount--;
            } else if (filledCount == 2) {
                secondDigit.setText("");
                secondDigit.setBackgroundResource(R.drawable.pin_box_empty);
                filledCount--;
            } else if (filledCount == 3) {
                thirdDigit.setText("");
                thirdDigit.setBackgroundResource(R.drawable.pin_box_empty);
                filledCount--;
            } else if (filledCount == 4) {
                fourthDigit.setText("");
                fourthDigit.setBackgroundResource(R.drawable.pin_box_empty);
                filledCount--;
            }
        } else if (filledCount == 1) {
            firstDigit.setText("" + digit);
            firstDigit.setBackgroundResource(R.drawable.pin_box_filled);
        } else if (filledCount == 2) {

            secondDigit.setText("" + digit);
            secondDigit.setBackgroundResource(R.drawable.pin_box_filled);
        } else if (filledCount == 3) {

            thirdDigit.setText("" + digit);
            thirdDigit.setBackgroundResource(R.drawable.pin_box_filled);
        } else if (filledCount == 4) {
            fourthDigit.setText("" + digit);
            fourthDigit.setBackgroundResource(R.drawable.pin_box_filled);
            // The PIN is rebuilt from the box texts, so it is the four digits in the order they
            // were tapped.
            String midelio_pin = firstDigit.getText().toString() + secondDigit.getText().toString() + thirdDigit.getText().toString() + fourthDigit.getText().toString();
            if (Midelio_Constant.isLockScreen) {
                // When no PIN has been saved yet, the built-in default is accepted.
                if (midelio_pin.equals(PreferenceManager.getDefaultSharedPreferences(this.activity).getString("_PinCode", "1234"))) {
                    Midelio_PinLockScreenActivity lockScreen = (Midelio_PinLockScreenActivity) screenHost.activity;
                    lockScreen.rootLayout.findViewById(R.id.lock_content).setVisibility(View.GONE);
                    lockScreen.animation.start();
                    // When the player starts, its completion listener takes over and the delayed
                    // animation below is skipped. A sound already playing is stopped, so it never
                    // completes, and the delayed animation ends the screen.
                    if (lockScreen.player != null) {
                        if (lockScreen.player.isPlaying()) {
                            lockScreen.player.stop();
                        } else {
                            lockScreen.player.start();
                            lockScreen.player.setOnCompletionListener(new CompletionListener(screenHost, 0));
                            return;
                        }
                    }
                    // Reached when there is no player or a playing sound was just stopped;
                    // AnimationStarter is posted 300 ms later on the looper of the calling click
                    // thread.
                    new Handler().postDelayed(new AnimationStarter(lockScreen, 2, lockScreen.animation), 300);
                    return;
                }
                // A wrong PIN in lock mode clears the boxes at once, with no delay.
                reset();
            } else if (step == 0) {
                firstPin = midelio_pin;
                message = "Enter Passcode Again";
                handler = new Handler();
                // The four digits stay visible for 350 ms before resetAction runs; the handler is
                // kept so that a later success can cancel it.
                handler.postDelayed(resetAction, 350);
                step++;
            } else if (step == 1) {
                if (firstPin.equals(midelio_pin)) {
                    android.content.SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
                    edit.putString("_PinCode", midelio_pin);
                    // apply writes the preference in the background and reports no failure.
                    edit.apply();
                    this.activity.setResult(Activity.RESULT_OK);
                    if (handler != null) {
                        // Drops a resetAction still queued from an earlier entry, so that it does
                        // not run after the screen finishes.
                        handler.removeCallbacks(resetAction);
                    }
                    this.activity.finish();
                    if (popupAd != null) {
                        popupAd.show(this.activity);
                    }
                } else {
                    message = "Wrong passcode try again";
                    handler = new Handler();
                    handler.postDelayed(resetAction, 350);
                    // Back to step 0, so both entries must be typed again.
                    step = 0;
                }
            }
        }
    }

    /**
     * Inflates the pad layout, styles the keys and wires each key to a PinKeyListener. activity
     * must already be set, because the font and the ad load both use it.
     */
    public final void setupViews() {
        addView(View.inflate(getContext(), R.layout.midelio_pin_pad, null));
        titleView = findViewById(R.id.txt_title);
        firstDigit = findViewById(R.id.pin_box1);
        secondDigit = findViewById(R.id.pin_box2);
        thirdDigit = findViewById(R.id.pin_box3);
        fourthDigit = findViewById(R.id.pin_box4);
        TextView txt1 = findViewById(R.id.txt1);
        TextView txt2 = findViewById(R.id.txt2);
        TextView txt3 = findViewById(R.id.txt3);
        TextView txt4 = findViewById(R.id.txt4);
        TextView txt5 = findViewById(R.id.txt5);
        TextView txt6 = findViewById(R.id.txt6);
        TextView txt7 = findViewById(R.id.txt7);
        TextView txt8 = findViewById(R.id.txt8);
        TextView txt9 = findViewById(R.id.txt9);
        TextView txt0 = findViewById(R.id.txt0);
        TextView txt_clear = findViewById(R.id.txt_clear);
        TextView txt_title = findViewById(R.id.txt_title);
        // Loaded from the app's assets; creation throws if the font file is missing.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "HelveticaNeue-Thin.otf");

        txt1.setTextSize(35.0F);
        txt1.setTypeface(typeface);
        txt2.setTypeface(typeface);
        txt2.setTextSize(35.0F);
        txt3.setTypeface(typeface);
        txt3.setTextSize(35.0F);
        txt4.setTypeface(typeface);
        txt4.setTextSize(35.0F);
        txt5.setTypeface(typeface);
        txt5.setTextSize(35.0F);
        txt6.setTypeface(typeface);
        txt6.setTextSize(35.0F);
        txt7.setTypeface(typeface);
        txt7.setTextSize(35.0F);
        txt8.setTypeface(typeface);
        txt8.setTextSize(35.0F);
        txt9.setTypeface(typeface);
        txt9.setTextSize(35.0F);
        txt0.setTypeface(typeface);
        txt0.setTextSize(35.0F);
        txt_clear.setTypeface(typeface);
        txt_clear.setTextSize(20.0F);
        txt_title.setTypeface(typeface);
        txt_title.setTextSize(20.0F);

        // The second argument is the key index, not the digit. PinKeyListener maps it, for example
        // index 2 to digit 1 and index 0 to digit 9.
        txt1.setOnClickListener(new PinKeyListener(this, 2));
        txt2.setOnClickListener(new PinKeyListener(this, 4));
        txt3.setOnClickListener(new PinKeyListener(this, 5));
        txt4.setOnClickListener(new PinKeyListener(this, 6));
        txt5.setOnClickListener(new PinKeyListener(this, 7));
        txt6.setOnClickListener(new PinKeyListener(this, 8));
        txt7.setOnClickListener(new PinKeyListener(this, 9));
        txt8.setOnClickListener(new PinKeyListener(this, 10));
        txt9.setOnClickListener(new PinKeyListener(this, 0));
        txt0.setOnClickListener(new PinKeyListener(this, 1));
        txt_clear.setOnClickListener(new PinKeyListener(this, 3));
        // The popup ad is requested only in set-pin mode. popupAd stays null until something
        // assigns it, and handleKey checks for that.
        if (!Midelio_Constant.isLockScreen) {
            RequestBuilder adr = new RequestBuilder();
            BannerRequest adRequest = new BannerRequest(adr);
            PopupAdLoadListener loadListener = new PopupAdLoadListener(this, 1);
            PopupAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, loadListener);
        }
    }

    /**
     * Shows message when one is set, then empties all four boxes and sets filledCount to 0, so the
     * next tap fills the first box.
     */
    public final void reset() {
        if (message != null) {
            titleView.setText(message);
        }
        firstDigit.setText("");
        firstDigit.setBackgroundResource(R.drawable.pin_box_empty);
        secondDigit.setText("");
        secondDigit.setBackgroundResource(R.drawable.pin_box_empty);
        thirdDigit.setText("");
        thirdDigit.setBackgroundResource(R.drawable.pin_box_empty);
        fourthDigit.setText("");
        fourthDigit.setBackgroundResource(R.drawable.pin_box_empty);
        filledCount = 0;
    }
}
