/*
 * Adapts DiffUtil to two item lists that are held for the whole diff. DiffUtil asks for both sizes
 * and then for pairs of positions. Each pair is looked up in the two lists and passed to the
 * resolver, which decides whether the items are the same and whether their contents are equal.
 */
package com.lanrifen.ui.list.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diffs two item lists with the comparisons of a {@link DiffResolver}.
 */
public class BasicDiffUtilCallback<I> extends DiffUtil.Callback {

    private final List<I> oldItems;
    private final List<I> newItems;
    private final DiffResolver<I> resolver;

    /**
     * The lists are held by reference, so they must not change while the diff runs, or positions
     * stop matching the sizes already reported.
     */
    public BasicDiffUtilCallback(List<I> oldItems, List<I> newItems, DiffResolver<I> resolver) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.resolver = resolver;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return resolver.areItemsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return resolver.areContentsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
