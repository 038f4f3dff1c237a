/*
 * Draws a drawable divider below visible RecyclerView children, spanning the list's width inside
 * its horizontal padding. Builder-style with methods set the drawable, whether the adapter's last
 * item gets a divider, how many leading positions to skip and which positions to skip.
 */
package com.lanrifen.ui.list;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrifen.R;

import java.util.Collections;
import java.util.List;

public class IFabItemDivider extends RecyclerView.ItemDecoration {

    private int dividerResId = R.drawable.divider_list;
    private boolean drawDividerAfterLastItem = false;
    /**
     * Positions below this value get no divider; the default -1 skips none, and withSkipItems(2)
     * skips positions 0 and 1.
     */
    private int skipAmountOfFirstItems = -1;
    private List<Integer> skipIndexes = Collections.emptyList();


    public IFabItemDivider withCustomDivider(int dividerResId) {
        this.dividerResId = dividerResId;
        return this;
    }

    public IFabItemDivider withDrawAfterLastItem() {
        this.drawDividerAfterLastItem = true;
        return this;
    }

    public IFabItemDivider withSkipItems(int amountPositions) {
        this.skipAmountOfFirstItems = amountPositions;
        return this;
    }

    public IFabItemDivider withSkipIndexes(List<Integer> skipIndexes) {
        this.skipIndexes = skipIndexes;
        return this;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // The drawable is fetched again on each draw pass from the current resource id.
        Drawable divider = ContextCompat.getDrawable(parent.getContext(), dividerResId);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(child);

            // A child gets a divider only when it is past the skipped prefix, not in skipIndexes,
            // not the adapter's last item unless that is enabled, and not GONE.
            if (adapterPosition >= skipAmountOfFirstItems
                    && !skipIndexes.contains(adapterPosition)
                    && (parent.getAdapter().getItemCount() - 1 != adapterPosition || drawDividerAfterLastItem)
                    && child.getVisibility() != View.GONE) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
