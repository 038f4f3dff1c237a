/*
 * Empty marker type bounding the items that view holder resolvers handle.
 */
package com.lanrifen.ui.list;

public interface ListItem {
}
