/*
 * Lets a schedule list screen be handed its ScheduleListAdapter.
 */
package com.belsario.core.view;

import com.belsario.schedule.business.schedule.view.adapter.ScheduleListAdapter;

/*
 * 日程列表页面：设置列表适配器
 *
 */
public interface ScheduleListView {
    public void setListAdapter(ScheduleListAdapter adapter);
}
