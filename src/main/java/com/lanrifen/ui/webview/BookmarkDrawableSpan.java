/*
 * Text span that draws the bookmark icon inline, loading it from the given resources whenever the
 * span asks for its drawable.
 */
package com.lanrifen.ui.webview;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.lanrifen.R;

public class BookmarkDrawableSpan extends DynamicDrawableSpan
{
	private final Resources resources;

	public BookmarkDrawableSpan( final Resources resources )
	{
		this.resources = resources;
	}

	@Override
	public Drawable getDrawable()
	{
		Drawable d = resources.getDrawable( R.drawable.ic_bookmark );
		// DynamicDrawableSpan sizes itself from these bounds, so the icon keeps its intrinsic
		// width and height.
		d.setBounds( 0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight() );
		return d;
	}
}
