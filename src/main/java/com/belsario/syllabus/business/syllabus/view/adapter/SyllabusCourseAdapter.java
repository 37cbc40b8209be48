/*
 * Backs a list of course rows. Callers append SyllabusItem objects through addItem; the list then
 * asks getCount for the row total and getView for each row, which fills a two-label row from the
 * item at that position. Items are kept in insertion order in one list that lives as long as the
 * adapter, and adding does not refresh the list until notifyDataSetChanged is called.
 */
package com.belsario.syllabus.business.syllabus.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.syllabus.R;
import com.belsario.syllabus.business.syllabus.model.SyllabusItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示课程名称列表的适配器
 */
public class SyllabusCourseAdapter extends BaseAdapter {

    private List items = null;// 存储列表数据
    private Context context = null;

    public SyllabusCourseAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
    }

    /**
     * 添加一条课程数据
     * @param lessonItem
     */
    public void addItem(SyllabusItem lessonItem) {
        // Null items are dropped silently, so the row count only grows for real entries.
        if (null != items && null != lessonItem) {
            items.add(lessonItem);
        }
    }

    @Override
    public int getCount() {
        return items != null? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the stored item, so callers get an Integer, not a
        // SyllabusItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleViewHolder holder = null;
        // A null convertView means no recycled row is available; the holder keeps both labels on
        // the view's tag so reused rows skip findViewById.
        if(null == convertView) {
            holder = new SimpleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_syllabus_list, null);
            holder.curriculumName = (TextView) convertView.findViewById(R.id.tv_syllabus_curriculum_name_item);
            holder.teacherName = (TextView) convertView.findViewById(R.id.tv_syllabus_teacher_name_item);
            convertView.setTag(holder);
            // 偶数行设置背景颜色
            if (position % 2 == 0) {
                convertView.setBackgroundResource(R.color.color_syllabus_list_item_bg);
            }
        } else {
            holder = (SimpleViewHolder) convertView.getTag();
        }
        // The first label gets the teacher name and the second the classroom; position must be
        // below getCount or get throws.
        String courseName = ((SyllabusItem) items.get(position)).getTeacherName();
        holder.curriculumName.setText(courseName);
        String ClassRoom = ((SyllabusItem) items.get(position)).getClassroom();
        holder.teacherName.setText(ClassRoom);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
