// Stand-in for the Google Mobile Ads SDK's ad request: holds its builder.
package ads;

import adconfig.RequestBuilder;

public final class BannerRequest {
    public final RequestBuilder builder;

    public BannerRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
