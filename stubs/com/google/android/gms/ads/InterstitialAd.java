// Stand-in for the ad service's interstitial ad: no ad service can be reached here, so no ad ever
// loads and isLoaded() always answers false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        // Always false here, unlike the real class after a successful load.
        return false;
    }

    public void show() {
    }
}
