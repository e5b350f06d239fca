// Stand-in for AndroidX's RecyclerView: a LinearLayout that holds one bound row per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(d_2 adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            z holder = adapter.d(this);
            adapter.c(holder, i);
            addView(holder.a);
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    /** The adapter: a() counts the items, d makes a row's holder, c binds item i to it. */
    public abstract static class d_2 {
        public abstract int a();

        public abstract z d(ViewGroup parent);

        public abstract void c(z holder, int position);
    }

    /** A row's holder; a is the row view. */
    public static class z {
        public final View a;

        public z(View view) {
            a = view;
        }
    }

    public static class e_2 {
    }
}
