package android.support.v7.widget;

import android.content.Context;

/**
 * Stands in for the support library's LinearLayoutManager (Google-only): the vertical list layout,
 * which the RecyclerView stand-in always uses.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
