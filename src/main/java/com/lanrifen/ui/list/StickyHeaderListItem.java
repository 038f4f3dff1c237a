package com.lanrifen.ui.list;

/**
 * Marker interface for list section and indicates also which item
 * should be processed by Sticky Divider Header
 */
public interface StickyHeaderListItem extends ListItem {
}
