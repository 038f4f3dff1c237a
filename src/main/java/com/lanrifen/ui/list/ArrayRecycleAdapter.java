/*
 * Keeps a RecyclerView adapter's items in a list and sends the matching change notification after
 * each edit, so subclasses only create and bind views. refresh copies the given list into a new
 * one before a full data-set change. swapItems instead diffs the old items against the new ones
 * through a DiffResolver, then replaces the contents in place.
 */
package com.lanrifen.ui.list;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrifen.ui.list.diff.BasicDiffUtilCallback;
import com.lanrifen.ui.list.diff.DiffResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ArrayRecycleAdapter<I> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<I> items = new ArrayList<>();

    public void refresh(List<I> items) {
        // Null or empty input goes through clear(), which notifies a range removal instead of a
        // full data-set change.
        if (items == null || items.isEmpty()) {
            clear();
        } else {
            setItems(items);
            notifyDataSetChanged();
        }
    }

    private void setItems(final List<I> items) {
        this.items = new ArrayList<I>(items);
    }

    public I getItem(final int position) {
        return items.get(position);
    }

    public List<I> getItems() {
        return items;
    }

    public void add(final int position, final I item) {
        items.add(position, item);
        this.notifyItemInserted(position);
    }

    public void add(final I item) {
        items.add(item);
        this.notifyItemInserted(items.size() - 1);
    }

    public void swapItems(final List<I> newItems, DiffResolver<I> diffResolver) {
        // The diff is computed before the list is cleared because the callback is given this same
        // list object.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BasicDiffUtilCallback(this.items, newItems, diffResolver));
        this.items.clear();
        this.items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    public void addAll(final Collection<I> items) {
        for (final I item : items) {
            add(item);
        }
    }

    public void refreshItem(final I item) {
        // indexOf matches by equals, so an equal item replaces the stored one; an item not in the
        // list is ignored.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    public void clear() {
        int itemCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
