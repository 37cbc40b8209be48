/*
 * A drop-down list popup that sits under a view, centred horizontally, and reports show, row taps
 * and dismissal to a DropMenuListener. setItems must run before show or setSelectedPosition. It
 * inflates the content, sizes the window from a background bitmap and creates the DropMenuAdapter
 * that setSelectedPosition updates. show first dismisses any current display and installs a
 * DropMenuTouchListener so outside touches close the menu. Only then does it show the menu and
 * call onShow.
 */
package com.belsario.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.belsario.core.R;

import java.util.List;

/**
 * 下拉框菜单
 *
 */
public class DropMenu extends PopupWindow implements
        OnItemClickListener, OnDismissListener {
    /**
     * Package-visible so DropMenuAdapter can inflate its rows with this context.
     */
    Context context = null;
    private DropMenuListener listener = null;
    private DropMenuAdapter adapter = null;
    private ListView listView = null;
    
    public DropMenu(View anchor, Context context,DropMenuListener listener) {
        // The anchor goes in as the initial content view with zero width and height, focusable;
        // setItems later replaces the content and size.
        super(anchor, 0, 0,true);
        this.context = context;
        this.listener = listener;

    }
    
    public void hide(){
        if(isShowing()){
            dismiss();
        }
    }
    
    /**
     * The adapter is created by setItems, so that must be called first.
     */
    public void setSelectedPosition(int position){
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
    }
    
    public void show(View view){
        hide();
        setFocusable(true);
        setTouchInterceptor(new DropMenuTouchListener(this));
        BitmapDrawable drawable2 = (BitmapDrawable) context.getResources().getDrawable(R.drawable.dropmenu_list2_bg);
        Bitmap bitmap2 = drawable2.getBitmap();
        int width2 = bitmap2.getWidth();
        // Centres the popup under the view: a 300 px view and a 200 px bitmap give an x offset of
        // (300 - 200) / 2 = 50.
        showAsDropDown(view, (view.getWidth() - width2) / 2, 0);
        //notify
        listener.onShow();
    }
    
    public void setItems(List items){
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_list,null);

        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.dropmenu_list_bg);
        Bitmap bitmap = null;
        // Fewer than three items size the window from the smaller list2 background; three or more
        // use the full list background, plus 20 px of height.
        if(items.size()<3){
            bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.dropmenu_list2_bg)).getBitmap();
        }else{
            bitmap = drawable.getBitmap();
        }
        setContentView(layout);
        setWidth(bitmap.getWidth());
        setHeight(bitmap.getHeight()+20);
        // A fully transparent background drawable, so the layout supplies the whole look.
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(this);

        //list
        listView = (ListView)layout.findViewById(R.id.lv_list);
        // A fresh adapter each call, so earlier items are dropped; every item is cast to String.
        adapter = new DropMenuAdapter(this);
        for(int i=0;i<items.size();i++){
            adapter.addItem((String)items.get(i));
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // A zero cache colour hint and zero divider height let rows draw on the transparent
        // background with only their own separator line.
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
    }

    @Override
    public void onDismiss() {
        listener.onDropMenuDismiss();
    }

    @Override
    public void onItemClick(AdapterView arg0, View v, int position, long arg3) {
        listener.onDropMenuSelected(position);        
    }

}
