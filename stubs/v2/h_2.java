// Stand-in for the ads SDK's banner view base: it keeps its size, unit id and the last request it was given.
package v2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public f_2 adSize;
    public String adUnitId;
    public e_2 request;

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a banner for the request; the stand-in only keeps it. */
    public void a(e_2 request) {
        this.request = request;
    }
}
