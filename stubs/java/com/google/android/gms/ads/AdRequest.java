// Stand-in for Google Mobile Ads' AdRequest (not served by any registry): an empty request, nothing is sent.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
