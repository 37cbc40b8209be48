/*
 * Feeds FuncPopup's list one row per added title and hides the separator line on the last row.
 * Rows are recycled through a FuncPopupViewHolder stored as the row view's tag.
 */
package com.belsario.core.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.R;

import java.util.ArrayList;
import java.util.List;

public class FuncPopupAdapter extends BaseAdapter {
    private List items = null;
    final FuncPopup popup;
    public FuncPopupAdapter(FuncPopup function){
        popup = function;
        items = new ArrayList();
    }
    /**
     * Overwritten on every getView call, so it refers to the most recently bound row.
     */
    public FuncPopupViewHolder holder = null;
    
    public void addItem(String title){
        items.add(title);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the title.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        View view = null;
        // A new row is inflated and tagged with its holder; a recycled row reads its holder back
        // from the tag.
        if (convertView == null) {
            holder = new FuncPopupViewHolder(this);
            view = LayoutInflater.from(popup.context).inflate(
                    R.layout.func_list_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_func);
            holder.lineView = (ImageView) view.findViewById(R.id.iv_func_line);
            holder.rootLayout = (RelativeLayout)view.findViewById(R.id.rl_func);
            view.setTag(holder);
        }else{
            holder = (FuncPopupViewHolder)convertView.getTag();
            view = convertView;
        }
        holder.titleView.setText((String)items.get(position));
        
        // With 3 items, position 2 gives 2 + 1 == 3, so only that last row hides its line.
        if (getCount() == position + 1) {
            holder.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        
        return view;
    }
}
