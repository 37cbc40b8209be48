/*
 * Shows a list of news rows kept as three parallel vectors of titles, dates and links, which
 * addItem fills one entry at a time. putImage adds an optional picture per row, stored under the
 * row index written as a string. getView inflates the row layout only when no view is given for
 * reuse, keeps its child views in a ViewHolder tag, and then fills the picture, title and date for
 * the position. getItem and getItemId both return the position itself.
 */
package com.belsario.business.mh.homepage.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.DrawableIds;
import com.belsario.LayoutRes;
import com.belsario.ViewIds;
import com.belsario.core.util.ImageItem;

import java.util.Hashtable;
import java.util.Vector;

public class NewsListAdapter extends BaseAdapter {
    /**
     * titles, dates and links always grow together in addItem, so index i in each belongs to the
     * same entry; getCount reads only the size of titles.
     */
    private Vector titles = null;
    private Vector dates = null;
    private Vector links = null;
    private Context context = null;
    /**
     * Keys are the row position as a decimal string, for example "3" for row 3, matching the
     * lookup in getView. putImage does not check the index, so a picture can be stored for a row
     * before its text is added.
     */
    private Hashtable images = null;
    
    public NewsListAdapter(Context context){
        this.context = context;
        this.images = new Hashtable();
        this.titles = new Vector();
        this.dates = new Vector();
        this.links = new Vector();
    }
    
    public void putImage(int i, ImageItem image){
        this.images.put("" + i, image);
    }
    
    public void addItem(String title, String date, String url){
        this.titles.add(title);
        this.dates.add(date);
        this.links.add(url);
    }
    
    public int getCount() {
        return this.titles.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position rather than any stored entry.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // three child views are found once and stored in the tag; reused rows read them back from
        // the tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(LayoutRes.adapter_list, null);
            convertView.setBackgroundResource(DrawableIds.list_item_selector);
            viewHolder.newsImage = (ImageView)convertView.findViewById(ViewIds.iv_newsImage);
            viewHolder.title = (TextView) convertView.findViewById(ViewIds.tv_title);
            viewHolder.date = (TextView) convertView.findViewById(ViewIds.tv_date);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A reused row may still show the picture from its previous position, so the no-picture
        // branch clears the drawable and falls back to the default background.
        if(this.images.get("" + position) != null){
            viewHolder.newsImage.setImageBitmap(((ImageItem)this.images.get("" + position)).getBitmap());
        }else{
            viewHolder.newsImage.setImageDrawable(null);
            viewHolder.newsImage.setBackgroundResource(DrawableIds.pic_index_news);
        }
        // Full-width opening and closing parentheses in the title are replaced with ASCII ones
        // before display.
        viewHolder.title.setText(((String)this.titles.get(position)).replaceAll("\uff08", "(").replaceAll("\uff09", ")"));
        viewHolder.date.setText((CharSequence)this.dates.get(position));
        return convertView;
    }
    
    public void notifyDataSetChanged(){
        super.notifyDataSetChanged();
    }
}
