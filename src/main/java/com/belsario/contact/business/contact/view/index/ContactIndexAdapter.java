/*
 * Flattens a list of contacts into one adapter list in which a one-letter upper-case header string
 * is placed before each run of contacts whose pinyin starts with that letter. A parallel names
 * list keeps the same order, holding the header letter or the contact's full pinyin at each
 * position. getView tells the two row kinds apart by their runtime type and shows either the index
 * bar or the contact name in the same inflated layout.
 */
package com.belsario.contact.business.contact.view.index;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.contact.R;
import com.belsario.contact.business.contact.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactIndexAdapter extends BaseAdapter {

    /**
     * Mixed list of String headers and ContactInfo objects, one row per element.
     */
    private List items = new ArrayList();
    private Context context;
    /**
     * Same length and order as items, so a position found here addresses the matching row in
     * items.
     */
    private List names=new ArrayList();

    public ContactIndexAdapter(Context context, List items) {

        // Insert an upper-case initial letter header before each group of contacts sharing that initial
        String name = "";
        // Example: pinyin "an", "bo", "bai" gives items [A, an, B, bo, bai]; a header is added
        // whenever the initial differs from the previous one, so ungrouped input repeats letters.
        // Empty pinyin makes substring(0, 1) throw.
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                name = ((ContactInfo) items.get(i)).getNamePinyin().substring(0, 1).toUpperCase();
                this.items.add(name);
                this.items.add(items.get(i));
                this.names.add(name);
                this.names.add(((ContactInfo) items.get(i)).getNamePinyin());
            } else {
                String tag = ((ContactInfo) items.get(i)).getNamePinyin().substring(0, 1).toUpperCase();
                if (name.equals(tag)) {
                    this.items.add(items.get(i));
                    this.names.add(((ContactInfo) items.get(i)).getNamePinyin());
                } else {
                    name = tag;
                    this.items.add(name);
                    this.items.add(items.get(i));
                    this.names.add(name);
                    this.names.add(((ContactInfo) items.get(i)).getNamePinyin());
                }
            }
        }
        this.context = context;

    }
    /**
     * Returns the field itself, so changes by callers alter the rows shown.
     */
    public List getNames(){


        return names;
    }
    public List getItems(){


        return items;
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.adapter_contact, null);


        }
        LinearLayout ll_index = (LinearLayout) convertView.findViewById(R.id.ll_contact_index);
        TextView tv_index = (TextView) ll_index.findViewById(R.id.tv_index);
        // All optional parts are hidden first because a recycled view may have last shown the
        // other row kind.
        ll_index.setVisibility(View.GONE);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_contect_index);
        tv_name.setVisibility(View.GONE);
        ImageView iv_line = (ImageView)convertView.findViewById(R.id.iv_contact_line);
        iv_line.setVisibility(View.GONE);
        // Header rows are Strings, so anything not a ContactInfo is drawn as a header.
        if (items.get(position) instanceof ContactInfo) {
            ContactInfo contactIndex = (ContactInfo) items.get(position);
            String tag = contactIndex.getName().substring(0, 1);
            tv_name.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
            tv_name.setTextSize(16);
            tv_name.setText(contactIndex.getName());
        } else {
            String name = ((String) items.get(position)).substring(0, 1);
            ll_index.setVisibility(View.VISIBLE);
            tv_index.setTextSize(20);
            tv_index.setTextColor(Color.BLACK);
            tv_index.setText(name);
        }
        return convertView;
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
