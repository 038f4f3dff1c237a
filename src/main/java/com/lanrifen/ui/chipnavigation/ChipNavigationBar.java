/*
 * Builds a horizontal row of chip item views from a menu resource and tracks which one is
 * selected. setMenuResource parses the menu XML by hand in readMenu, turning each item tag into a
 * MenuItem with colors from app resources. It then creates, binds and adds one ChipMenuItemView
 * per item. Clicks feed the clicked view's id into setItemSelected, which walks all children, sets
 * their selected state, records the id and notifies the listener. Badges are reached through
 * findItem, which also matches by view id, so selection and badges work only when each item view's
 * id equals its menu item's id.
 */
package com.lanrifen.ui.chipnavigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.MenuRes;
import androidx.core.content.ContextCompat;

import com.lanrifen.R;
import com.lanrifen.ui.chipnavigation.model.MenuItem;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation bar with one {@link ChipMenuItemView} per item of a menu resource. Only the
 * selected item shows its title; a selection is reported to the {@link OnItemSelectedListener}.
 */
public class ChipNavigationBar extends LinearLayout {

    /**
     * Namespace of the android: attributes read from the menu XML.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    /**
     * May be null; selection then still updates the views and selectedItemId, but nothing is
     * notified.
     */
    private OnItemSelectedListener listener;
    @MenuRes
    private int menuRes;
    /**
     * Holds View.NO_ID while nothing is selected, both at creation and after each new menu.
     */
    private int selectedItemId = View.NO_ID;

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @MenuRes
    public int getMenuRes() {
        return menuRes;
    }

    /**
     * Replaces the items by those of the menu; no item is selected afterwards.
     */
    public void setMenuResource(@MenuRes int menuRes) {
        this.menuRes = menuRes;
        // The selection is cleared before the old views are removed, so getSelectedItemId never
        // reports an id from the previous menu.
        selectedItemId = View.NO_ID;
        removeAllViews();
        List<MenuItem> items = readMenu(menuRes);
        for (MenuItem item : items) {
            ChipMenuItemView itemView = new ChipMenuItemView(getContext());
            itemView.bind(item);
            // Each item view is told how many items the menu has, for example 4 for a four-item
            // menu.
            itemView.settleMaxWidthLabel(items.size());
            // A click goes through setItemSelected with dispatch on. If a disabled item still
            // receives a click, no child matches, so every item ends unselected.
            itemView.setOnClickListener(view -> setItemSelected(view.getId()));
            // Wrapped items share the free width, so the selected one can grow with its title.
            addView(itemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
            // New items start unselected, consistent with selectedItemId being reset above.
            itemView.setSelected(false);
        }
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void setItemSelected(int id) {
        // The one-argument form always notifies the listener when the id is found.
        setItemSelected(id, true);
    }

    /**
     * Selects the enabled item with this id and deselects the others. An id that is not in the menu
     * leaves no item selected and is not reported.
     */
    public void setItemSelected(int id, boolean dispatchAction) {
        boolean found = false;
        // Every child is visited, so the old selection is cleared in the same pass that sets the
        // new one. With children 10, 20 and 30 and id 20, only the second is selected. With id 99,
        // all three end unselected and selectedItemId becomes NO_ID.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = child.getId() == id && child.isEnabled();
            child.setSelected(selected);
            found |= selected;
        }
        selectedItemId = found ? id : View.NO_ID;
        // There is no comparison with the previous selectedItemId, so selecting the already
        // selected item notifies the listener again.
        if (found && dispatchAction && listener != null) {
            listener.onItemSelected(id);
        }
    }

    public void showBadge(int id) {
        ChipMenuItemView item = findItem(id);
        // An id with no matching item view is ignored.
        if (item != null) {
            // Passes a count of 0 to the item view.
            item.showBadge(0);
        }
    }

    public void dismissBadge(int id) {
        ChipMenuItemView item = findItem(id);
        if (item != null) {
            item.dismissBadge();
        }
    }

    private ChipMenuItemView findItem(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The instanceof check skips any other kind of child with the same id; the first match
            // in child order wins.
            if (child.getId() == id && child instanceof ChipMenuItemView) {
                return (ChipMenuItemView) child;
            }
        }
        return null;
    }

    /**
     * Reads the id, title, icon and enabled state of each item tag of the menu resource.
     */
    private List<MenuItem> readMenu(@MenuRes int menuRes) {
        Resources resources = getResources();
        // Colors are resolved once per menu and shared by all items; the primary color serves as
        // both text and icon color.
        int selectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int unselectedColor = ContextCompat.getColor(getContext(), R.color.ifab_text_default);
        int disabledColor = ContextCompat.getColor(getContext(), R.color.ifab_text_hint_default);
        int badgeColor = ContextCompat.getColor(getContext(), R.color.ifab_nav_badge_color);
        List<MenuItem> items = new ArrayList<>();
        // Try-with-resources closes the parser even when parsing throws.
        try (XmlResourceParser parser = resources.getXml(menuRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Any start tag named item counts, at any depth, so items inside nested menus land
                // in the same flat list.
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                int titleRes = parser.getAttributeResourceValue(ANDROID_NS, "title", 0);
                // A title that is a string resource, such as @string/home, has a nonzero resource
                // id and is resolved to its text. Otherwise the literal attribute text is used,
                // and a missing title becomes an empty string below.
                CharSequence title = titleRes != 0 ? resources.getText(titleRes) : parser.getAttributeValue(ANDROID_NS, "title");
                // A missing android:id gives View.NO_ID, enabled defaults to true and a missing
                // icon to 0; tintMode is always null here.
                items.add(new MenuItem(
                        parser.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID),
                        parser.getAttributeBooleanValue(ANDROID_NS, "enabled", true),
                        title != null ? title : "",
                        selectedColor,
                        parser.getAttributeResourceValue(ANDROID_NS, "icon", 0),
                        selectedColor,
                        unselectedColor,
                        disabledColor,
                        badgeColor,
                        null
                ));
            }
        } catch (XmlPullParserException | IOException e) {
            // XML and I/O errors come back as IllegalArgumentException naming the resource id,
            // with the original error as its cause.
            throw new IllegalArgumentException("Cannot read menu " + menuRes, e);
        }
        return items;
    }
}
