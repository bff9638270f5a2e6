// Stand-in for the ad SDK's logger: writes to android.util.Log.
package com.hzhj.openads.utils;

import android.util.Log;

public class HJLog {

    private static final String TAG = "HJAds";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
