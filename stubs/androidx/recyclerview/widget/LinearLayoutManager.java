// Stand-in for AndroidX's LinearLayoutManager: it only carries the list's orientation.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
