// Stand-in for the Google Mobile Ads SDK's debug settings builder: builds an empty settings object.
package config;

import android.content.Context;

import com.google.android.gms.internal.ads.AdConfig;

public final class AdConfigBuilder {
    public final Context context;

    public AdConfigBuilder(Context context) {
        this.context = context;
    }

    public AdConfig build() {
        return new AdConfig();
    }
}
