// Stand-in for the Google Mobile Ads SDK's ad request builder: collects extras.
package adconfig;

import android.os.Bundle;

public final class RequestBuilder {
    public final Bundle extras = new Bundle();

    public void addExtras(Bundle bundle) {
        extras.putAll(bundle);
    }
}
