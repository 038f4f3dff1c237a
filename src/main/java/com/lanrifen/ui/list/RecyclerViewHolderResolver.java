/*
 * Supplies one item type's layout id, builds a holder from the inflated view, and binds items to
 * that holder.
 */
package com.lanrifen.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewHolderResolver<HOLDER extends RecyclerView.ViewHolder, ITEM extends ListItem> {

    int provideItemLayoutResId();

    HOLDER onCreateViewHolder(View view);

    void onBindViewHolder(HOLDER holder, ITEM item);

}
