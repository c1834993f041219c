// Stand-in for the ad service's ad request: it carries nothing, since no ad is ever loaded.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
