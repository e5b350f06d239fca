// Stand-in for the push SDK: it keeps the context it was started with and the app id.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static Context context;
    public static String appId;

    public static void initWithContext(Context context) {
        OneSignal.context = context;
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }
}
