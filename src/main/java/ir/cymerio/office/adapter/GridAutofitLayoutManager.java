/*
 * Sets the grid's span count from the available space divided by a fixed column width. The count
 * is computed just before each layout pass, and only when the column width or the view's size has
 * changed since the last pass. Layout direction comes from a flag set at construction or through
 * setRtl, not from the RecyclerView.
 */
package ir.cymerio.office.adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.misalia.tools.MLog;

public class GridAutofitLayoutManager extends GridLayoutManager {

    /**
     * Converts 48 dp to pixels with the system display density, so at a density of 2.0 no column
     * is narrower than 96 px.
     */
    private static final int MIN_COLUMN_WIDTH = (int) (48 * Resources.getSystem().getDisplayMetrics().density);
    private boolean isRtl;
    private int columnWidth;
    /**
     * Starts as true so that the first layout with a measured size always computes a span count.
     */
    private boolean isColumnWidthChanged = true;
    private int lastWidth;
    private int lastHeight;

    public boolean isRtl() {
        return isRtl;
    }

    public void setRtl(boolean rtl) {
        isRtl = rtl;
    }


    public GridAutofitLayoutManager(Context context, int columnWidth, int orientation, boolean reverseLayout) {
        // The 20 is only an initial span count, and onLayoutChildren replaces it once the view has
        // a nonzero size.
        super(context, 20, orientation, reverseLayout);
        setColumnWidth(columnWidth);
    }

    public GridAutofitLayoutManager(Context context, int columnWidth, boolean isRtl) {
        super(context, 20);
        setRtl(isRtl);
        setColumnWidth(columnWidth);
    }

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        this(context, columnWidth, false);
    }

    /**
     * Set column width
     */
    public void setColumnWidth(int newColumnWidth) {
        // Widths below the minimum are raised to it, so any change here marks the span count for
        // recomputation at the next layout.
        if (newColumnWidth < MIN_COLUMN_WIDTH) {
            newColumnWidth = MIN_COLUMN_WIDTH;
        }
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            isColumnWidthChanged = true;
        }
    }

    /**
     * Take care of layout parameters and recalculate number of columns if needed
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();
        // Before measurement the width or height is 0, so the grid keeps its old span count until
        // a real size is known.
        if ((columnWidth > 0) && (width > 0) && (height > 0) &&
                (isColumnWidthChanged || lastWidth != width || lastHeight != height)) {

            int totalSpace;
            if (getOrientation() == LinearLayoutManager.VERTICAL) {
                totalSpace = width - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = height - getPaddingTop() - getPaddingBottom();
            }
            // Example: vertical, width 1080, padding 20 on each side, columnWidth 300 gives 1040 /
            // 300 = 3 spans; space narrower than one column still gives 1.
            int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            MLog.d("SpanCount: " + spanCount);
            isColumnWidthChanged = false;
        }
        // The size is stored even when nothing was recomputed, so only later changes trigger a
        // recount.
        lastWidth = width;
        lastHeight = height;
        super.onLayoutChildren(recycler, state);
    }

    @Override
    protected boolean isLayoutRTL() {
        // Returns the stored flag, so child placement follows the constructor or setRtl and not
        // the view's layout direction.
        return isRtl();
    }
}
