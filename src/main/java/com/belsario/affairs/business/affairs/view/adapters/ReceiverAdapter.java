/*
 * Shows receiver names, each with a check image, held in two parallel lists: names in items and
 * selection flags in selections, index for index. addItem appends to both, so they stay the same
 * length, and getSelection and setSelection read or change a flag by row index. getView builds or
 * reuses a tagged ReceiverHolder, then draws the name, picks the check image from the flag, hides
 * the icon and applies fixed styling.
 */
package com.belsario.affairs.business.affairs.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.affairs.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiverAdapter extends BaseAdapter 
{
	private Context context = null;
	private List items = null;
	private List selections = null;
	/**
	 * Each getView call overwrites this, so it refers to the holder of the row bound most
	 * recently.
	 */
	public ReceiverHolder holder = null;

	public ReceiverAdapter(Context context) 
	{
		this.context = context;
		items = new ArrayList();
		selections = new ArrayList();
	}

	/**
	 * An index past the end throws IndexOutOfBoundsException. The value is the Integer boxed by
	 * addItem or setSelection.
	 */
	public int getSelection(int i)
	{
		return ((Integer)selections.get(i)).intValue();
	}
	
	public void setSelection(int i, int selection)
	{
		selections.set(i, selection);
	}

	public void addItem(String name, int chk) 
	{
		items.add(name);
		selections.add(chk);
	}

	@Override
	public int getCount() 
	{
		return items.size();
	}

	@Override
	public Object getItem(int i)
	{
		return i;
	}

	@Override
	public long getItemId(int i)
	{
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewgroup)
	{
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_affairs_receiver, null);
			holder = new ReceiverHolder(this);
			holder.container = (RelativeLayout)convertView.findViewById(R.id.ll_01);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
			holder.iconView = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
			holder.lineView = (ImageView) convertView.findViewById(R.id.iv_contact_line);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ReceiverHolder) convertView.getTag();
		}

		holder.nameView.setText((String) items.get(i));		
		int chk = (Integer)selections.get(i);		
		// A flag of 0 shows ico_01; any other value, for example 1, shows ico_02.
		if ( chk == 0 )
		{
			holder.checkBox.setButtonDrawable( R.drawable.ico_01 );						
		}
		else
		{
			holder.checkBox.setButtonDrawable( R.drawable.ico_02 );						
		}
		
		
       
        // These settings are reapplied on every bind, not only on inflation, so every recycled row
        // ends up looking the same.
        holder.iconView.setVisibility(View.GONE);
        
        convertView.setBackgroundResource(R.color.color_white);
        holder.nameView.setTextSize(16);
        holder.lineView.setBackgroundResource(R.drawable.contact_line);
        // 设置内边距
        holder.container.setPadding(30, 5, 5, 0);

		return convertView;
	}
}
