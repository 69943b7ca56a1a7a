// Stand-in for the Google Mobile Ads SDK's debug settings object: empty.
package com.google.android.gms.internal.ads;

public final class AdConfig {
}
