/*
 * Wraps one inflated navigation tab view. It sets the tab's title, switches it between a normal
 * and a selected look, and forwards its clicks to a NavItemClickListener. select and deselect
 * change only the text colour and the background; nothing here tracks which item is selected. Both
 * colours are read once in the constructor.
 */
package com.belsario.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 自定义标签选择菜单Item
 * 
 *
 */
public class NavItemView implements OnClickListener{
    private NavItemClickListener listener ;
    Context context;
    View itemView ;
    TextView titleView; //标题视图
    private LinearLayout selectLayout;
    /**
     * Colour values cached at construction, used by deselect and select.
     */
    int normalColor;
    int selectedColor;
    
    public NavItemView(Context context){
        this.context = context ;
        itemView = LayoutInflater.from(context).inflate(R.layout.common_horizontal_nav_item_view,null);
        itemView.setOnClickListener(this);
        titleView = (TextView)itemView.findViewById(R.id.tv_common_nav_item_title);
        selectLayout = (LinearLayout)itemView.findViewById(R.id.ll_common_nav_item_select);
        normalColor = context.getResources().getColor(R.color.color_Radiobuttontext);
        selectedColor = this.context.getResources().getColor(R.color.color_bule);
    }
    
    public View getItemView(){
        return itemView ;
    }
    
    public void setListener(NavItemClickListener listener){
        this.listener = listener ;
    }
    
    public void setTitle(CharSequence title){
        titleView.setText(title);
    }
    
    public void deselect() {
        titleView.setTextColor(normalColor);
        // Clearing the background with null removes the selection drawable.
        selectLayout.setBackgroundDrawable(null);
    }

    public void select() {
        titleView.setTextColor(selectedColor);
        selectLayout.setBackgroundResource(R.drawable.default_nav_select1);
    }
    
    @Override
    public void onClick(View v) {
        // Clicks arriving before setListener are dropped.
        if(listener!=null){
            // v is the item view, the only view this object registers itself on.
            listener.NavItemOnClick(v);
        }
    }

}
