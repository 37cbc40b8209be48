/*
 * Holds meetings in four parallel lists (id, title, detail and send date), where one index across
 * all four is one meeting, and draws each meeting as a list row. addItem appends to all four at
 * once so their sizes stay equal. getCount reads the size of the id list. getView reuses row views
 * through a MeetingListHolder kept in each view's tag.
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
 * 描述：会议列表业务适配器，加载列表的时候使用
 */
public class MeetingListAdapter extends BaseAdapter{
	
	/**上下文**/
	private Context context = null;
	/**布局模式**/
	private int layoutType = 0;
	/**会议id**/
	private List ids = null;
	/**会议标题**/
	private List titles = null;
	/**会议明细**/
	private List details = null;
	/**发送日期**/
	private List sendDates = null;
	/**列表项控件缓存**/
	private MeetingListHolder holder = null;
	
	/**
	 * 描述：构造方法，初始化属性并赋初值
	 * @param context  ：上下文
	 * @param layoutType：布局模式
	 */
	public MeetingListAdapter(Context context, int layoutType) {
		this.context = context;
		this.layoutType = layoutType;
		// Each list starts empty, so getCount is 0 until addItem is called.
		ids = new ArrayList();
		titles = new ArrayList();
		details = new ArrayList();
		sendDates = new ArrayList();
	}
	
	/**
	 * 描述：清除当前列表中数据
	 */
	public void clearItems() {
		if ((ids == null) || (titles == null) || (details == null) || (sendDates == null)) {
			return;
		}
		
		this.ids.clear();
		this.titles.clear();
		this.details.clear();
		this.sendDates.clear();
	}
	
	/**
	 * 描述：加载列表中数据，将当前会议明细添加入了列表
	 * @param id：会议id
	 * @param title:会议标题
	 * @param detail:会议明细
	 * @param sendDate:会议发送时间
	 */
	public void addItem(String id, String title, String detail, String sendDate) {
		// All four lists grow together, so index i in each one belongs to the same meeting.
		this.ids.add(id);
		this.titles.add(title);
		this.details.add(detail);
		this.sendDates.add(sendDate);
	}
	
	/**
	 * 描述：获得列表的length
	 * @return 列表的大小
	 */
	@Override
	public int getCount() {
		return this.ids.size();
	}
	
	/**
	 * 描述：加载列表某一item项的具体内容
	 * @param position：第几个item项
	 * @return 位置
	 */
	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, not the meeting's data.
		return position;
	}
	
	/**
	 * 描述：获得内容的id-------和位置是一样的
	 * @return：位置
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
/**
 * 描述：获得view视图
 * 获得标识tag，有则赋值，无则存入，并进行填充数据
 * 初始化会议标题、详情、发送时间
 * 
 * @param position：当前位置，根据当前位置进行数据显示
 * @param view：可复用的视图
 * @param viewGroup：父布局
 * 
 */
	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// A null view means there is no recycled row to reuse. A new row is inflated, its three
		// text views are looked up once, and the holder is stored in the tag. A recycled row reads
		// the holder back from its tag instead.
		if (view == null) {
			this.holder = new MeetingListHolder(this);
			view = LayoutInflater.from(this.context).inflate(R.layout.adapter_meetinglist, null);
			
			this.holder.titleView = ((TextView) view.findViewById(R.id.tv_meeting_title));
			this.holder.detailView = ((TextView) view.findViewById(R.id.tv_meeting_date_detail));
			this.holder.sendDateView = ((TextView) view.findViewById(R.id.tv_meeting_sendDate));
			view.setTag(this.holder);
			// The selector background is set only on newly inflated rows, and recycled rows
			// already carry it.
			view.setBackgroundResource(R.drawable.meeting_list_item_selector);
		} else {
			this.holder = ((MeetingListHolder) view.getTag());
		}
		// For position 2, the row shows entry 2 of titles, details and sendDates.
		String title = (String) titles.get(position);
		
		//动态设置会议title
		holder.titleView.setText(title);
		//设置具体会议信息
		holder.detailView.setText((CharSequence) details.get(position));
		//会议发送时间
		holder.sendDateView.setText((CharSequence) sendDates.get(position));
		
		return view;
	}
}
