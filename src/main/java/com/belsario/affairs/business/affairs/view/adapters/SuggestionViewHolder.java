/*
 * Holds a public text view and line image view, plus the SuggestionViewAdapter passed at
 * construction in a final field.
 */
package com.belsario.affairs.business.affairs.view.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class SuggestionViewHolder 
{
	public TextView textView;
	public ImageView lineView;
	final SuggestionViewAdapter adapter;
	
	public SuggestionViewHolder(SuggestionViewAdapter adapter)
	{
		this.adapter = adapter;
	}
}
