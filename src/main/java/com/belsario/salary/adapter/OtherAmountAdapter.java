/*
 * Binds a list of OtherAmountItem objects to a list view, one row per item showing a label and an
 * amount. The label is getZy followed by getXm in full-width parentheses, or getZy alone when
 * getXm is empty. getView shortens labels over 13 characters, while getLabel returns the full
 * label. Row views are reused through a holder object kept in each view's tag.
 */
package com.belsario.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.salary.R;
import com.belsario.salary.entity.OtherAmountItem;

import java.util.ArrayList;
import java.util.List;

public class OtherAmountAdapter extends BaseAdapter {
	
	private Context context = null;
	/**
	 * Raw list whose elements are cast to OtherAmountItem wherever they are read.
	 */
	private List items = null;
	
	public OtherAmountAdapter(Context context){
		this.context = context;
		this.items = new ArrayList();
		items.clear(); 
	}
	
	public String getLabel(int position){ 
		String strXm = ((OtherAmountItem)items.get(position)).getXm();
		String label = ((OtherAmountItem)(items.get(position))).getZy()+"（"+((OtherAmountItem)(items.get(position))).getXm()+"）";
		String shortLabel = ((OtherAmountItem)(items.get(position))).getZy();
		if ("".equals(strXm)){
			label = shortLabel;
		}
		return label; 
	}
	
	/**
	 * Swapping in a different list clears the old one in place first, so any other holder of that
	 * list also sees it emptied; passing the current list again leaves it untouched.
	 */
	public void setList(List list){
		if (items != null && items != list){
			items.clear();
			items = null;
		} 
		items = list;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {  
	    final OtherAmountHolder viewHolder ;
	    // A fresh row is inflated without attaching it to the parent, since the list view attaches
	    // it. Its two TextViews are cached in the tag so recycled rows skip findViewById.
	    if (convertView == null) {
	        viewHolder = new OtherAmountHolder();
	        convertView = LayoutInflater.from(context).inflate(R.layout.otheramount_listadapter, parent ,false); 
	        viewHolder.label = (TextView)convertView.findViewById(R.id.tv_otherAmount_lab);
	        viewHolder.value = (TextView)convertView.findViewById(R.id.tv_otherAmount_val);
	        convertView.setTag(viewHolder);
	    }else{
	        viewHolder = (OtherAmountHolder)convertView.getTag();
	    }
	    // Example: zy "A" and xm "B" give "A（B）"; with xm "" the label is just "A".
	    String label = ((OtherAmountItem)items.get(position)).getZy()+"（"+((OtherAmountItem)(items.get(position))).getXm()+"）";
	    String shortLabel = ((OtherAmountItem)(items.get(position))).getZy();
	    String labelDisp = null;
	    String strXm = ((OtherAmountItem)items.get(position)).getXm();
	    if ("".equals(strXm)){
	    	label = shortLabel;
	    }
	    
	    // A 20-character label becomes its first 12 characters plus "...", so 15 in all; a
	    // 13-character label is shown unchanged.
	    if (label.length() > 13){
	    	labelDisp = label.substring(0,12) + "...";
	    	label = labelDisp;
	    }
	    viewHolder.label.setText(label); 
	    viewHolder.value.setText(((OtherAmountItem)(items.get(position))).getJe()); 
		return convertView;  
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
