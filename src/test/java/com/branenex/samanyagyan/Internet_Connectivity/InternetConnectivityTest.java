/*
 * Drives InternetConnectivity under Robolectric: isNetworkAvailable against shadowed
 * ConnectivityManager states and CheckSpeed against shadowed TrafficStats byte totals. The first
 * test walks through Wi-Fi only, mobile only and neither connected, then adds a connected Ethernet
 * network; the second shows that CheckSpeed keeps the previous total between calls.
 */
package com.branenex.samanyagyan.Internet_Connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InternetConnectivityTest {

    // As a device reports it: its type name and its state
    static NetworkInfo network(int type, String typeName, boolean connected) {
        // Arguments: no detailed state, the given type, subtype 0, available, and connected as
        // asked.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected);
        // The type name is written straight into the field NetworkInfo.getTypeName returns.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    @Test
    public void networkIsAvailableOnlyWhenWifiOrMobileIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        InternetConnectivity check = InternetConnectivity.getInstance(context);
        // Each pair is {Wi-Fi connected, mobile connected}; the expected answer is their OR.
        boolean[][] states = {{true, false}, {false, true}, {false, false}};
        for (boolean[] s : states) {
            cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", s[0]));
            cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", s[1]));
            assertEquals(s[0] || s[1], check.isNetworkAvailable());
        }
        // Another connected type does not count
        cm.setNetworkInfo(ConnectivityManager.TYPE_ETHERNET, network(ConnectivityManager.TYPE_ETHERNET, "ETHERNET", true));
        // Wi-Fi and mobile are both still down from the last loop pass, so only the Ethernet entry
        // is connected here.
        assertFalse(check.isNetworkAvailable());
    }

    @Test
    public void checkSpeedGivesTheKilobytesReceivedSinceItsLastCall() {
        ShadowTrafficStats.setTotalRxBytes(1024 * 1024);
        // This first call only records the starting total of 1024 × 1024 bytes; its return value
        // is ignored.
        InternetConnectivity.CheckSpeed();
        ShadowTrafficStats.setTotalRxBytes(1024 * 1024 + 51200);
        // 51200 new bytes / 1024 = 50 kilobytes; the next call sees no new bytes and gives 0.
        assertEquals(50, InternetConnectivity.CheckSpeed());
        assertEquals(0, InternetConnectivity.CheckSpeed());
    }
}
