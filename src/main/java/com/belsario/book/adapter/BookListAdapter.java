/*
 * Shows borrowed book records in a list: callers fill it through clear and add, then call
 * notifyDataSetChanged, and getView binds each BookItem into a row with the book name, the
 * borrowing period and a state icon. Rows are reused through a ViewHolder kept in the view's tag,
 * so the three child views are looked up only when a row is first inflated.
 */
package com.belsario.book.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.book.R;
import com.belsario.book.model.BookItem;
import com.belsario.book.model.BookState;

import java.util.ArrayList;
import java.util.List;

public class BookListAdapter extends BaseAdapter {

	// 数据源
	private List items = null;
	// 上下文
	private Context context = null;
	// 获取卡片状态图片
	private Resources resources;
	
	// 构造函数
	public BookListAdapter(Context context) {
		super();
		this.context = context;
		// Resources are fetched once here so that getView can load the state drawables for each
		// row without going back through the context.
		resources = this.context.getResources();
		items = new ArrayList();
		items.clear();
	}

	
	// 清空数据
	public void clear() {
		if (items != null) {
			items.clear();
		}
	}
	
	// 添加项
	public void add(BookItem data) {
		items.add(data);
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
		ViewHolder holder = null;
		// A null convertView means no recycled row is available, so one is inflated and its child
		// views are cached in the tag; otherwise the cached holder is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.book_adapter_booklist, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_bookcard_list_item_bookname);
			holder.date = (TextView) convertView
					.findViewById(R.id.btn_busschedule_subscribe_date);
			holder.stateIcon = (ImageView) convertView
					.findViewById(R.id.iv_bookcard_list_item_state_ico);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
	    //获取数据
		BookItem item = (BookItem) items.get(position);
		
		//卡片状态
		BookState state = item.state;
		if(state == BookState.CQWH){//超期未还
			holder.stateIcon.setVisibility(View.VISIBLE);
			holder.stateIcon.setBackgroundDrawable(resources.getDrawable(R.drawable.book_prompt_cqwh));
		}else if(state == BookState.JJDQ){//借阅到期
			holder.stateIcon.setVisibility(View.VISIBLE);
			holder.stateIcon.setBackgroundDrawable(resources.getDrawable(R.drawable.book_prompt_jjdq));
		}else {
			// Every other state hides the icon, and because rows are recycled, leaving this out
			// would keep an icon from an earlier item visible.
			holder.stateIcon.setVisibility(View.GONE);
		}
		
		//书名
		holder.title.setText(item.bookName);
		//借阅日期
		holder.date.setText(new StringBuilder(String.valueOf(item.startDate)).append(" 至 ")
				.append(item.endDate).toString());

		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {
		// Only delegates to BaseAdapter; callers must call it after clear or add so the list
		// redraws with the new items.
		super.notifyDataSetChanged();
	}

}
