/*
 * Lists the names of invited people for a grid. addName appends to a single list, getCount reports
 * that list's size, and getView shows the name at each position in a reused row view. Each row
 * view carries a MeetingPersonnelHolder in its tag, so the text view is looked up only when the
 * row is first inflated.
 */
package com.belsario.meeting.business.meeting.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.meeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 描述：邀请人员姓名展示列表
 *
 */
public class MeetingPersonnelAdapter extends BaseAdapter{
	/**
	 * 上下文
	 */
	private Context context = null;
	/**
	 * 人员姓名
	 */
	private List names = null;

	/**
	 * Overwritten on every getView call to point at the row being filled.
	 */
	private MeetingPersonnelHolder holder = null;
	
	/**
	 * 
	 * 描述：构造方法，初始化数据
	 */
	public MeetingPersonnelAdapter(Context context){
		this.context = context;
		this.names = new ArrayList();
	}
	
	/**
	 * 向列表中添加内容
	 * @param name 添加的内容
	 */
	public void addName(String name){
		this.names.add(name);
	}
	
	/**
	 * 获得当前列表的大小
	 */
	@Override
	public int getCount() {
		return this.names.size();
	}

	/**
	 * 获得当前位置
	 */
	@Override
	public Object getItem(int position) {
		// Returns the position, not the name.
		return position;
	}

	/**
	 * 获得list的id，当前就是位置position
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
/**
 * 获得列表项视图，复用缓存的控件并显示姓名
 */
	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		View layoutView = view;
		// A null view means no recycled row, so a new one is inflated and its holder stored in the
		// tag. Otherwise the holder is read back from the tag.
		if (view == null) {
			this.holder = new MeetingPersonnelHolder(this);
			layoutView = LayoutInflater.from(this.context).inflate(R.layout.adapter_meetingpresonnelinv, null);
			
			//将相应控件和内容绑定
			this.holder.nameView = (TextView) layoutView.findViewById(R.id.tv_meetingPersonnelInv1);
			
			layoutView.setTag(this.holder);
		} else {
			this.holder = ((MeetingPersonnelHolder) layoutView
					.getTag());
		}
		
		//获得当前列表的内容
		String str = (String) this.names.get(position);
		this.holder.nameView.setText(str);

		return layoutView;
	}

}
