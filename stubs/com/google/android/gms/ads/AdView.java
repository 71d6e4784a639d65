/*
 * Stand-in for the ads library's banner view, which no registry here serves. It is a plain,
 * empty View that layouts can hold; no ad server is reached and no ad is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad server is reached: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
