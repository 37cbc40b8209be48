/*
 * Feeds DropMenu's ListView one row per added title. The row at selectedIndex is coloured blue and
 * every other row black. The separator line is hidden on the last row. Rows are recycled through a
 * DropMenuViewHolder kept as the row view's tag.
 */
package com.belsario.core.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.core.R;

import java.util.Vector;

class DropMenuAdapter extends BaseAdapter {
    final DropMenu popup;
    private Vector items = null;
    /**
     * Holds whichever row holder getView handled last; it is only meaningful inside getView.
     */
    private DropMenuViewHolder holder = null;
    /**
     * -1 highlights no row, since positions start at 0.
     */
    private int selectedIndex = -1; // 选中项索引
    
    public DropMenuAdapter(DropMenu dropmenu){
        popup = dropmenu;
        items = new Vector();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void addItem(String title){
        items.add(title);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the title string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        View view = null;
        // A new row is inflated and tagged with its holder; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            holder = new DropMenuViewHolder(this);
            view = LayoutInflater.from(popup.context).inflate(
                    R.layout.popup_list_adapter, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_listItem);
            holder.lineView = (ImageView) view.findViewById(R.id.iv_line);
            view.setTag(holder);
        }else{
            holder = (DropMenuViewHolder)convertView.getTag();
            view = convertView;
        }
        holder.titleView.setText((String)items.get(position));
        // Both branches set a colour because a recycled row may still carry the previous row's
        // colour.
        if (selectedIndex == position) {
            holder.titleView.setTextColor(popup.context.getResources().getColor(
                    R.color.color_bule));
        } else {
            holder.titleView.setTextColor(popup.context.getResources().getColor(
                    R.color.color_black));
        }
        // With 4 items, position 3 gives 3 + 1 == 4, so that last row's line is made INVISIBLE,
        // keeping its space.
        if (getCount() == position + 1) {
            holder.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
