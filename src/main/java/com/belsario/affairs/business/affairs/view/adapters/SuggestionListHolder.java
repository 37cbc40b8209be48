/*
 * Holds a public text view and line image view, plus the SuggestionListAdapter passed at
 * construction in a final field.
 */
package com.belsario.affairs.business.affairs.view.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class SuggestionListHolder 
{
	public TextView textView;
	public ImageView lineView;
	final SuggestionListAdapter adapter;
	
	public SuggestionListHolder(SuggestionListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
