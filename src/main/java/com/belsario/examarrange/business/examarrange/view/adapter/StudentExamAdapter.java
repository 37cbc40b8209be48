/*
 * Builds one list row per ExamInfo passed to addItem. The student row layout is inflated only when
 * there is no view to reuse, and its four text views are cached in a StudentViewHolder kept as the
 * view's tag. Each bind colours the course name red when getHasLx is true and gray otherwise, then
 * fills the other three fields from the item. Callers add items, then call notifyDataSetChanged so
 * the list redraws.
 */
package com.belsario.examarrange.business.examarrange.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.core.util.DebugLog;
import com.belsario.examarrange.R;
import com.belsario.examarrange.business.examarrange.model.ExamInfo;

import java.util.ArrayList;
import java.util.List;

public class StudentExamAdapter extends BaseAdapter {
	private List items = null;
	private Context context = null;
	public StudentExamAdapter(Context context) {
		this.context = context;
		items = new ArrayList();
	}

	public void addItem(ExamInfo item){
		// Null items are skipped silently, so the count only grows for real entries.
		if (items!=null&& item!=null) {
			DebugLog.log("","22222222222课程名称 = "+item.getCourseName());
			items.add(item);
		}
	}
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		StudentViewHolder holder;
		View view = convertView;
		// A null convertView means there is no row to reuse. Otherwise the holder from the view's
		// tag saves the findViewById lookups.
		if (view == null) {
			holder = new StudentViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_examarrange_student, null);
			holder.subjectName = (TextView)view.findViewById(R.id.tv_subjectName);
			holder.examTime = (TextView)view.findViewById(R.id.tv_examarrange_time);
			holder.examPlace = (TextView)view.findViewById(R.id.tv_examarrange_place);
			holder.seatNumber = (TextView)view.findViewById(R.id.tv_examarrange_seatNum);
			view.setTag(holder);
		}else {
			holder = (StudentViewHolder) view.getTag();
		}
		// The colour is set in both branches because a reused row may still carry the other colour
		// from its previous item.
		if (((ExamInfo)items.get(position)).getHasLx()) {
			holder.subjectName.setTextColor(context.getResources().getColor(R.color.color_red));
		} else {
			holder.subjectName.setTextColor(context.getResources().getColor(R.color.color_common_gray));
		}
		holder.subjectName.setText(((ExamInfo)items.get(position)).getCourseName());
		holder.examTime.setText(((ExamInfo)items.get(position)).getExamTime());
		holder.examPlace.setText(((ExamInfo)items.get(position)).getTeacherName());
		holder.seatNumber.setText(((ExamInfo)items.get(position)).getSeatNo());
		return view;
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
