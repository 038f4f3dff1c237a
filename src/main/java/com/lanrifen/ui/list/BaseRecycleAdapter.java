package com.lanrifen.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter based on {@link  com.lanrifen.ui.list.ArrayRecycleAdapter} whose view holders
 * are handled by resolvers provided per item class.
 * Resolver is used to:
 * 1. Get item layout res id
 * 2. onCreate(layoutView) and onBind(ITEM item)
 * <p>
 * Resolvers are requested lazily through providerResolver() for each
 * {@link  com.lanrifen.ui.list.ListItem} class when it first appears.
 * List Item if it is instance of {@link  com.lanrifen.ui.list.StickyHeaderListItem}
 * is treated as a header; getItemViewType() is used to retrieve its layout res id
 * for binding the sticky header.
 */
public abstract class BaseRecycleAdapter extends ArrayRecycleAdapter<ListItem> implements StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Resolvers are cached per item class. View types are layout res ids, mapped back to their
     * class.
     */
    private final Map<Class<? extends ListItem>, RecyclerViewHolderResolver> viewHolderResolvers = new HashMap<>();
    private final Map<Integer, Class<? extends ListItem>> itemsTypeResolver = new HashMap<>();

    public BaseRecycleAdapter() {
    }

    /**
     * Returns the layout res id of the item's resolver, which is used as the view type
     * to bind the item class to it.
     */
    @Override
    public final int getItemViewType(int position) {
        // Keyed by exact runtime class, so a subclass gets its own resolver from
        // providerResolver().
        Class clazz = getItem(position).getClass();
        RecyclerViewHolderResolver recyclerViewHolderResolver = viewHolderResolvers.get(clazz);
        if (recyclerViewHolderResolver == null) {
            recyclerViewHolderResolver = providerResolver(clazz);
            viewHolderResolvers.put(clazz, recyclerViewHolderResolver);
            // If two classes share one layout res id, the later one overwrites this entry and that
            // view type maps to it.
            itemsTypeResolver.put(recyclerViewHolderResolver.provideItemLayoutResId(), clazz);
        }
        return recyclerViewHolderResolver.provideItemLayoutResId();
    }

    private RecyclerViewHolderResolver getRecyclerViewHolderResolver(Class<? extends ListItem> clazz) {
        final RecyclerViewHolderResolver recyclerViewHolderResolver = viewHolderResolvers.get(clazz);
        if (recyclerViewHolderResolver == null) {
            throw new IllegalArgumentException("RecyclerViewHolderResolver has not been added for class=" + clazz);
        }
        return recyclerViewHolderResolver;
    }

    /**
     * Works only for view types already returned by getItemViewType(), which registers the mapping
     * first.
     */
    private RecyclerViewHolderResolver getRecyclerViewHolderResolver(int viewType) {
        Class<? extends ListItem> clazz = itemsTypeResolver.get(viewType);
        if (clazz == null) {
            throw new IllegalArgumentException("RecyclerViewHolderResolver has not been added for viewType=" + viewType);
        }
        return getRecyclerViewHolderResolver(clazz);
    }

    /**
     * creates VH based on layout res id belonged to ViewType
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout res id, so it is inflated directly.
        return getRecyclerViewHolderResolver(viewType).onCreateViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item's class must already be registered through getItemViewType(); otherwise this
        // throws.
        getRecyclerViewHolderResolver(getItem(position).getClass()).onBindViewHolder(holder, getItem(position));
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks back to the nearest header, counting the start position itself, and gives -1 if
        // none. Example: with headers at 0 and 5, item 7 gives 5 and item 3 gives 0.
        int headerPosition = -1;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return itemPosition >= 0 && getItem(itemPosition) instanceof StickyHeaderListItem;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // A header's layout is its view type, which is the resolver's layout res id.
        return getItemViewType(headerPosition);

    }

    /**
     * Does nothing, so header views receive no item data here.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
    }

    /**
     * returns connection between item class {@link  com.lanrifen.ui.list.ListItem}
     * and {@link  com.lanrifen.ui.list.RecyclerViewHolderResolver}
     */
    protected abstract RecyclerViewHolderResolver providerResolver(Class<? extends ListItem> clazz);
}
