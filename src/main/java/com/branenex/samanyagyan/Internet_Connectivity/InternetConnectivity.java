/*
 * Offers one shared instance that reports whether a Wi-Fi or mobile network is connected, plus
 * static helpers: a received-data sampler, a stored integer id and two fixed constants.
 * getInstance must run before isNetworkAvailable, because it stores the context that the check
 * reads. All static state is shared by every caller without synchronization.
 */
package com.branenex.samanyagyan.Internet_Connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.util.Log;

public class InternetConnectivity
{
    static Context context;
    ConnectivityManager connectivityManager;
    boolean connected = false, wifiInfo, mobileInfo;
    /**
     * One-element array holding the received byte total from the previous CheckSpeed call; it
     * starts at 0.
     */
    private static double[] RXOld = new double[1];

    private static int Id = 0;
    private static double MixSpeed = 20;
    private static long RefreshTime = 1000;

    /**
     * Returns the kilobytes received since the previous call, truncated to int; for example,
     * totals of 10240 and then 30720 bytes give 20. The first call measures from 0, so it returns
     * the whole total counted since the device booted.
     */
    public static int CheckSpeed()
    {
        double RXTotal = TrafficStats.getTotalRxBytes();
        double newRX = RXTotal - RXOld[0];
        double Diff_RX = newRX / 1024;
        RXOld[0] = RXTotal;
        return (int)Diff_RX;
    }

    private static InternetConnectivity internetConnectivity = new InternetConnectivity();

    public static InternetConnectivity getInstance(Context ctx)
    {
        // Keeps the application context rather than the caller's, so the static field does not
        // hold on to an Activity.
        context = ctx.getApplicationContext();
        return internetConnectivity;
    }

    public boolean isNetworkAvailable()
    {
        try
        {
            // Start each check from a clean state
            wifiInfo = false;
            mobileInfo = false;
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Walks every network entry; a connection on either Wi-Fi or mobile is enough for the
            // method to return true.
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo)
            {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        wifiInfo = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        mobileInfo = true;
            }
            return wifiInfo || mobileInfo;
        }
        catch (Exception e)
        {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // Reached only after the check threw; connected is never assigned after its false
        // initializer, so this returns false.
        return connected;
    }

    public static void SetId(int id)
    {
        Id = id;
    }

    public static int GetID()
    {
        return Id;
    }

    public static double MixSpeed()
    {
        return MixSpeed;
    }

    public static long RefreshTime()
    {
        return RefreshTime;
    }

}
