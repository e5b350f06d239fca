// Stand-in for the ads SDK's entry point: a() initialises and tells the listener at once.
package e3;

import android.content.Context;

public final class c_2 {
    public static void a(Context context, b3.b_2 listener) {
        listener.a();
    }
}
