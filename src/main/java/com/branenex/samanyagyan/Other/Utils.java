package com.branenex.samanyagyan.Other;

import android.graphics.Typeface;

/**
 * Shared static typefaces, assigned by App when the process starts.
 */
public class Utils {

    public static Typeface Mangal;
    public static Typeface baloo;
}
