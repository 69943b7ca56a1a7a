// Stand-in for Play in-app review's dialog activity: shows nothing, reports back, finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Unlike Play's activity, this one never starts the confirmation intent; whether that
        // intent is present alone picks OK or cancelled.
        Parcelable confirmation = intent.getParcelableExtra("confirmation_intent");
        ResultReceiver receiver = intent.getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(confirmation != null ? RESULT_OK : RESULT_CANCELED, null);
        }
        finish();
    }
}
