/*
 * Stand-in for the ads library's listener, which no registry here serves. The stand-in ads never
 * load, so neither callback is ever called by them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
