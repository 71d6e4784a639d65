package com.branenex.samanyagyan.Other;

import android.graphics.Typeface;

/**
 * Shared static typefaces. They stay null until some code assigns them.
 */
public class Utils {

    public static Typeface Mangal;
    public static Typeface baloo;
}
