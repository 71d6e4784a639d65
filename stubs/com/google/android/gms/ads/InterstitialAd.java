/*
 * Stand-in for the ads library's full-screen ad, which no registry here serves. No ad server is
 * reached, so no ad ever loads: isLoaded() is always false and every screen takes its no-ad branch.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Nothing is requested: no ad server is reached. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Never reached, since isLoaded() is always false; shows nothing. */
    public void show() {
    }
}
