// Stand-in for Play in-app review's review info.
package confirm;

import android.os.Parcelable;

public final class ConfirmationInfoImpl extends ConfirmationInfo {
    public final Parcelable confirmationIntent;
    public final boolean skipDialog;

    public ConfirmationInfoImpl(Parcelable confirmationIntent, boolean skipDialog) {
        this.confirmationIntent = confirmationIntent;
        this.skipDialog = skipDialog;
    }
}
