// Stand-in for the support library's GridLayoutManager: it only carries the number of columns
// that the RecyclerView stand-in shows.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // Only stores the span count and does no layout itself, unlike the library.
        this.spanCount = spanCount;
    }
}
