/*
 * Loads two asset fonts once at process start and publishes them in Utils' static fields for other
 * code to read.
 */
package com.branenex.samanyagyan.Other;

import android.app.Application;
import android.graphics.Typeface;

public class App extends Application {

    Typeface mangal,baloo;

    @Override public void onCreate() {
        super.onCreate();

        mangal = Typeface.createFromAsset(getAssets(), "font/mangal.ttf");
        baloo = Typeface.createFromAsset(getAssets(), "font/baloo_regular.ttf");
        Utils.Mangal = mangal;
        Utils.baloo = baloo;

    }

}
