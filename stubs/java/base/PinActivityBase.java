// Stand-in for AndroidX's ComponentActivity: only the activity-result registration the screens use.
package base;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

public class PinActivityBase extends Activity {
    public final ArrayList<ActivityResultCallback<ActivityResult>> resultCallbacks = new ArrayList<>();

    /**
     * The callback's index is the request code, so results reach the callback that asked.
     */
    public final Launcher registerForActivityResult(ActivityResultCallback<ActivityResult> callback) {
        // Unlike AndroidX, this takes no contract and allows registering at any lifecycle state.
        resultCallbacks.add(callback);
        return new Launcher(resultCallbacks.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).onActivityResult(new ActivityResult(resultCode, data));
        }
    }

    public final class Launcher {
        public final int requestCode;

        public Launcher(int requestCode) {
            this.requestCode = requestCode;
        }

        public void launch(Intent intent) {
            startActivityForResult(intent, requestCode);
        }
    }
}
