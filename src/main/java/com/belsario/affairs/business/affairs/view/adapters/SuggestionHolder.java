/*
 * Caches a suggestion row's text view and divider line, filled in once by
 * SuggestionAdapter.getView, plus its owning adapter.
 */
package com.belsario.affairs.business.affairs.view.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class SuggestionHolder 
{
	public TextView textView;
	public ImageView lineView;
	final SuggestionAdapter adapter;
	
	public SuggestionHolder(SuggestionAdapter adapter)
	{
		this.adapter = adapter;
	}
}
