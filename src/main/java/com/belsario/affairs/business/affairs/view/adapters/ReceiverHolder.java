/*
 * Keeps one receiver row's check box, icon, divider line, name text and container, looked up once
 * by ReceiverAdapter.getView, plus the owning adapter.
 */
package com.belsario.affairs.business.affairs.view.adapters;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ReceiverHolder 
{
	CheckBox checkBox;
	ImageView iconView;
	ImageView lineView;
	TextView nameView;
	RelativeLayout container;
	final ReceiverAdapter adapter;
	
	
	public ReceiverHolder(ReceiverAdapter adapter)
	{
		this.adapter = adapter;
	}
}
