/*
 * Paints a sticky header over a RecyclerView after its items are drawn. On each draw it takes the
 * adapter position of the first child and asks the StickyHeaderInterface for that item's header.
 * It then inflates or reuses one cached header view, binds it and measures it by hand. If a header
 * item reaches into the drawn header's height, the drawn header is shifted up by the overlap.
 */
package com.lanrifen.ui.list;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the topmost visible item over the top of the list. When the next header
 * reaches the drawn one, it pushes it up.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderInterface listener;
    /**
     * The single cached header view; it is inflated again only when the layout id changes, and
     * rebound on every draw.
     */
    private View headerView;
    /**
     * Layout id the cached headerView was inflated from.
     */
    private int headerLayout;

    public StickHeaderItemDecoration(StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The first child in layout order stands for the topmost visible item; an empty list draws
        // nothing.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A child being removed or not yet bound has no adapter position, so no header is drawn
        // for that frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = listener.getHeaderPositionForItem(topChildPosition);
        if (headerPosition == -1) {
            return;
        }
        View header = getHeaderView(headerPosition, parent);
        // The header is laid out at top 0, so its bottom equals its height and marks where a
        // following item meets it.
        View childInContact = getChildInContact(parent, header.getBottom());
        int offset = 0;
        // The top child is excluded because the drawn header already covers it.
        if (childInContact != null && childInContact != topChild
                && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            // With a header height of 48 and the next header's top at 30, the offset is -18,
            // moving the drawn header 18 px up. With that top at 48, the offset is 0.
            offset = childInContact.getTop() - header.getHeight();
        }
        // Save and restore keep the translation from leaking into later drawing on the canvas.
        c.save();
        c.translate(0, offset);
        header.draw(c);
        c.restore();
    }

    private View getHeaderView(int headerPosition, RecyclerView parent) {
        int layout = listener.getHeaderLayout(headerPosition);
        if (headerView == null || headerLayout != layout) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        listener.bindHeaderData(headerView, headerPosition);
        fixLayoutSize(parent, headerView);
        return headerView;
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A child is in contact when it spans the point, top at or above and bottom below; the
            // first such child in child order is returned.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    /**
     * The header is not attached to the list, so it is measured and laid out here, as wide as the
     * list.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {
        // The width is exactly the list's width. The height is unspecified, so the header takes
        // the height it asks for. The list's padding is then subtracted and the header's own
        // layout params applied.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidthSpec, childHeightSpec);
        // Laid out at the origin, which getChildInContact relies on through header.getBottom().
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public interface StickyHeaderInterface {

        /**
         * Position of the header of the given item, or -1 when there is none.
         */
        int getHeaderPositionForItem(int itemPosition);

        /**
         * A different value from one header to the next makes getHeaderView inflate a fresh view.
         */
        int getHeaderLayout(int headerPosition);

        /**
         * Called on every draw with the cached view, so it must set every field the header shows.
         */
        void bindHeaderData(View header, int headerPosition);

        /**
         * Decides whether a child touching the drawn header pushes it up.
         */
        boolean isHeader(int itemPosition);
    }
}
