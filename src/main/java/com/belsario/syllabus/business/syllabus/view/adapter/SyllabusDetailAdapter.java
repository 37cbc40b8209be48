/*
 * Backs a list with one row per LessonRecord in a list supplied through setSyllabusList. For each
 * position getView fills a four-label row with the record's course code, course name, and the
 * first and last entries of its comma-separated section numbers. The adapter keeps a reference to
 * the caller's list rather than a copy, so changes to that list show after notifyDataSetChanged.
 */
package com.belsario.syllabus.business.syllabus.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.syllabus.R;
import com.belsario.syllabus.business.syllabus.model.LessonRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示课程详细信息列表的适配器
 */
public class SyllabusDetailAdapter extends BaseAdapter {
    
    private List list = null;
    private List syllabusList = null;// 课表数据源集合
    private Context context = null;
    
    public SyllabusDetailAdapter(Context context) {
        this.context = context;
        list = new ArrayList();
        syllabusList = new ArrayList();
    }
    
    /**
     * Replaces the data source by reference; passing null makes getCount return 0, and the list is
     * not redrawn until notifyDataSetChanged is called.
     */
    public void setSyllabusList(List list){
        this.syllabusList = list;
    }
    
    @Override
    public int getCount() {
        return syllabusList != null ? syllabusList.size() : 0;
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
        DetailViewHolder holder = null;
        // A null convertView means a new row must be inflated; its four labels are cached in a
        // holder on the tag for later reuse.
        if(null == convertView) {
            holder = new DetailViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_syllabuslist_item, null);
            holder.curriculumName = (TextView) convertView.findViewById(R.id.tv_syllabus_name);
            holder.teacherName = (TextView) convertView.findViewById(R.id.tv_teacher);
            holder.startSection = (TextView) convertView.findViewById(R.id.tv_start_section);
            holder.endSection = (TextView) convertView.findViewById(R.id.tv_end_section);
            convertView.setTag(holder);
         // 偶数行设置背景颜色
            if (position % 2 == 0) {
                convertView.setBackgroundResource(R.color.color_syllabus_list_item_bg);
            }
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }
        // 课程名称
        String courseCode = ((LessonRecord) syllabusList.get(position)).courseCode;
        holder.curriculumName.setText(courseCode); 
        // 老师
        String courseName = ((LessonRecord) syllabusList.get(position)).courseName;
        holder.teacherName.setText(courseName);
        // 处理节数信息
        String[] sections = ((LessonRecord) syllabusList.get(position)).sectionNumber.split(",");
        String start = "1";
        String end = "2";
        // split never returns null, so the defaults 1 and 2 apply only when it yields no pieces,
        // as for a value made only of commas.
        if (sections != null && sections.length > 0) {
            start = sections[0];
            end = sections[sections.length - 1];
        }
        holder.startSection.setText(start); // 起始节数
        holder.endSection.setText(end);
        
        return convertView;
    }
    
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
