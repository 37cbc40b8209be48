/*
 * Builds one list row per ExamArrangement passed to addItem. The teacher row layout is inflated
 * only when no view is recycled, and its nine text views are cached in a TeacherViewHolder tag.
 * Binding copies the item's text fields into the row and merges the chief teacher and class name
 * into one field. It also joins the invigilator names of all slots with commas. Callers add items,
 * then call notifyDataSetChanged to redraw.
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
import com.belsario.examarrange.business.examarrange.model.ExamArrangement;
import com.belsario.examarrange.business.examarrange.model.InvigilatorSlot;

import java.util.ArrayList;
import java.util.List;

public class TeacherExamAdapter extends BaseAdapter {
	private List items = null;
	private Context context = null;
	public TeacherExamAdapter(Context context) {
		this.context = context;
		items = new ArrayList();
	}

	public void addItem(ExamArrangement item){
		// Null items are dropped, so getView never has to cast a null entry.
		if (items!=null&& item!=null) {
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

	public View getView(int position, View convertView, ViewGroup parent) {
		TeacherViewHolder holder;
		View view = convertView;
		// Only a fresh view looks up its nine text views. A reused view takes the holder from its
		// tag.
		if (view == null) {
			holder = new TeacherViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_examarrange_teacher, null);
			holder.subjectName = (TextView)view.findViewById(R.id.tv_teacher_subjectName);
			holder.examTime = (TextView)view.findViewById(R.id.tv_examarrange_teacher_jksj);
			holder.examPlace = (TextView)view.findViewById(R.id.tv_examarrange_teacher_jkdd);
			holder.className = (TextView)view.findViewById(R.id.tv_examarrange_teacher_bjmc);
			holder.selectTeacher = (TextView)view.findViewById(R.id.tv_examarrange_teacher_xkjs);
			holder.invigilatorInfo = (TextView)view.findViewById(R.id.tv_examarrange_teacher_jkjs);
			holder.college = (TextView)view.findViewById(R.id.tv_examarrange_teacher_kkxy);
			holder.roomName = (TextView)view.findViewById(R.id.tv_examarrange_teacher_rkjs);
			holder.paperPickupPlace = (TextView)view.findViewById(R.id.tv_examarrange_teacher_sjlqdd);
			view.setTag(holder);
		}else {
			holder = (TeacherViewHolder) view.getTag();
		}

		holder.subjectName.setText(((ExamArrangement)items.get(position)).getCourseName());
		holder.subjectName.setTextColor(context.getResources().getColor(R.color.color_common_gray));
		holder.examTime.setText(((ExamArrangement)items.get(position)).getExamTime());
		holder.examPlace.setText(((ExamArrangement)items.get(position)).getRoomName());
		holder.className.setText(((ExamArrangement)items.get(position)).getDeputyTeacher());
		// join the non-empty values with a comma
		String selectTeacher = !"".equals(((ExamArrangement)items.get(position)).getChiefTeacher()) && 
				  !"".equals(((ExamArrangement)items.get(position)).getClassName())?
				  ((ExamArrangement)items.get(position)).getChiefTeacher()+","+
				  ((ExamArrangement)items.get(position)).getClassName():
				  !"".equals(((ExamArrangement)items.get(position)).getChiefTeacher())?
				  ((ExamArrangement)items.get(position)).getChiefTeacher():
				  !"".equals(((ExamArrangement)items.get(position)).getClassName())?
				  ((ExamArrangement)items.get(position)).getClassName():"";
		// For chief teacher "A" and class name "B" the text is "A,B". With only "A" it is "A",
		// with only "B" it is "B", and when both are empty it is empty.
		holder.selectTeacher.setText(selectTeacher);
		
		// size() is called on this list, so it must be non-null. An empty list leaves the
		// invigilator text empty.
		List jkjsList = ((ExamArrangement)items.get(position)).getInvigilators();
		String strJkjs = "";
		// Each slot whose invigilator is neither null nor empty is appended with a trailing comma.
		// For slots "X", "" and "Y" the string becomes "X,Y," before trimming.
		for (int a = 0;a < jkjsList.size(); a++) {
			strJkjs = 
					!"".equals(((InvigilatorSlot)jkjsList.get(a)).getInvigilator()) && 
					((InvigilatorSlot)jkjsList.get(a)).getInvigilator() != null?
					strJkjs+((InvigilatorSlot)jkjsList.get(a)).getInvigilator()+",":strJkjs;
		}
		// drop the trailing comma
		if (!"".equals(strJkjs)) {
			// The string is non-empty only after at least one name was appended, so its last
			// character is always a comma. "X,Y," becomes "X,Y".
			strJkjs = strJkjs.substring(0, strJkjs.length() - 1);
		}
		DebugLog.log("ExamListTeacherAdapter", "strJkjs = " + strJkjs);
		holder.invigilatorInfo.setText(strJkjs);
		holder.college.setText(((ExamArrangement)items.get(position)).getCollege());
		holder.roomName.setText(((ExamArrangement)items.get(position)).getTeacherName());
		holder.paperPickupPlace.setText(((ExamArrangement)items.get(position)).getLocation());
		return view;
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
