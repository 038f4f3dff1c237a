/*
 * Implements the resolver with Kotlin function objects: a fixed layout id wrapped in a provider, a
 * creator that turns an inflated view into a holder, and a binder that fills the holder from an
 * item.
 */
package com.lanrifen.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ViewHolderResolver<HOLDER extends RecyclerView.ViewHolder, ITEM extends ListItem> implements RecyclerViewHolderResolver<HOLDER, ITEM> {
    private final Function0<Integer> layoutResIdProvider;
    /**
     * Creator and binder stay null until withBinder runs; the single-argument constructor leaves
     * them unset, so withBinder must be called before holders are created or bound.
     */
    private Function1<View, HOLDER> creator;
    private Function2<HOLDER, ITEM, Unit> binder;

    public ViewHolderResolver(int layoutResId, Function1<View, HOLDER> viewHolderCreator, Function2<HOLDER, ITEM, Unit> binder) {
        this(layoutResId);
        withBinder(viewHolderCreator, binder);
    }

    public ViewHolderResolver(int layoutResId) {
        // The id is captured once at construction and returned unchanged on every call.
        this.layoutResIdProvider = () -> layoutResId;
    }

    public ViewHolderResolver<HOLDER, ITEM> withBinder(Function1<View, HOLDER> viewHolderCreator, Function2<HOLDER, ITEM, Unit> binder) {
        this.creator = viewHolderCreator;
        this.binder = binder;
        return this;
    }

    @Override
    public int provideItemLayoutResId() {
        return layoutResIdProvider.invoke();
    }

    @Override
    public HOLDER onCreateViewHolder(View view) {
        return creator.invoke(view);
    }

    @Override
    public void onBindViewHolder(HOLDER holder, ITEM item) {
        binder.invoke(holder, item);
    }
}
