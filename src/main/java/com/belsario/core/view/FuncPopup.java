/*
 * A full-screen popup centred on the display, with a title and a list of strings, that reports row
 * taps and dismissal to a FuncPopupListener. setItems must run before show and setTitle. It
 * inflates the layout, finds the title view and builds a fresh FuncPopupAdapter. show dismisses
 * any current display, installs a FuncPopupTouchListener for outside touches and shows the window
 * centred. Unlike DropMenu it sends no callback on show.
 */
package com.belsario.core.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.belsario.core.R;

import java.util.List;

public class FuncPopup extends PopupWindow implements
        OnItemClickListener, OnDismissListener {
    Context context = null;

    private FuncPopupListener listener = null;
    private FuncPopupAdapter adapter = null;
    private ListView listView = null;
    private TextView titleView = null;
    
    public FuncPopup(View anchor, Context context,FuncPopupListener listener) {
        super(anchor, 0, 0,true);
        this.context = context;
        this.listener = listener;

    }
    
    public void hide(){
        if(isShowing()){
            dismiss();
        }
    }

    public void show(View view){
        hide();
        setFocusable(true);
        setTouchInterceptor(new FuncPopupTouchListener(this));
        // Gravity.CENTER with zero offsets; the view passed in only supplies the window to attach
        // to.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    
    /**
     * Does nothing before setItems, because titleView is still null until then.
     */
    public void setTitle(String title){
        if(titleView != null){
            titleView.setText(title);
        }
    }
    
    public void setItems(List items){
        View layout = LayoutInflater.from(context).inflate(R.layout.func_list_popup,null);

        setContentView(layout);
        
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The window takes the display's full pixel size, for example 1080 by 1920.
        this.setWidth(dm.widthPixels);
        this.setHeight(dm.heightPixels);
        titleView = (TextView)layout.findViewById(R.id.tv_title);
        // Transparent background drawable so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(this);


        //list
        listView = (ListView)layout.findViewById(R.id.lv_func);
        // A new adapter per call, replacing earlier items; each item is cast to String.
        adapter = new FuncPopupAdapter(this);
        for(int i=0;i<items.size();i++){
            adapter.addItem((String)items.get(i));
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
    }

    @Override
    public void onDismiss() {
        listener.onDismiss();
    }

    @Override
    public void onItemClick(AdapterView arg0, View v, int position, long arg3) {
        listener.onItemSelected(position);        
    }

}
