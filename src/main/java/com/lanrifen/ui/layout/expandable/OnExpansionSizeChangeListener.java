package com.lanrifen.ui.layout.expandable;

/**
 * Carries no value; a listener reads the new height itself.
 */
public interface OnExpansionSizeChangeListener {

    /**
     * Fired when expanded height of ExpandableView changed
     */
    void onExpandableSizeChanged();

}
