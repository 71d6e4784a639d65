/*
 * Stand-in for the ads library's ad request, which no registry here serves. It carries nothing:
 * no ad server is reached.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
