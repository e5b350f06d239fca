// Stand-in for the ads SDK's full-screen ad: a load answers with a loaded ad; showing it logs (tag "Ads").
package g3;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class a_2 {
    public final String adUnitId;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, String adUnitId, v2.e_2 request, b_2 callback) {
        callback.i(new a_2(adUnitId));
    }

    public void e(Activity activity) {
        Log.i("Ads", "shown " + adUnitId + " in " + activity.getLocalClassName());
    }
}
