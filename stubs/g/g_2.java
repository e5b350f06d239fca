// Stand-in for the support library's activity base class: a plain android.app.Activity.
package g;

import android.app.Activity;

public class g_2 extends Activity {
}
