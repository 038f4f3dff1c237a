/*
 * Two equality checks on item pairs: same identity, and same contents.
 */
package com.lanrifen.ui.list.diff;

public interface DiffResolver<T> {

    boolean areItemsTheSame(T item1, T item2);

    boolean areContentsTheSame(T item1, T item2);
}
