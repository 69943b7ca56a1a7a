// Stand-in for the Google Mobile Ads SDK's debug settings builder: builds an empty settings object.
package config;

import android.content.Context;

import com.google.android.gms.internal.ads.l0_2;

public final class AdConfigBuilder {
    public final Context context;

    public AdConfigBuilder(Context context) {
        this.context = context;
    }

    public l0_2 build() {
        return new l0_2();
    }
}
