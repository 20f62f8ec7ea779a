/*
 * Stand-in for the support library's LinearLayoutManager: the stand-in RecyclerView lays its
 * items out in a vertical list by itself, so this only carries the overridable scroll flag.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
