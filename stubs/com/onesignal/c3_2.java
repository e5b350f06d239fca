// Stand-in for the push SDK: it keeps the context it was started with and the app id.
package com.onesignal;

import android.content.Context;

public final class c3_2 {
    public static Context context;
    public static String appId;

    public static void y(Context context) {
        c3_2.context = context;
    }

    public static void N(String appId) {
        c3_2.appId = appId;
    }
}
