/*
 * Wraps one page of work tasks with the overall record total, which is set separately from the
 * page's list.
 */
package com.belsario.affairs.business.affairs.model;

import java.util.List;

// 分页的工作任务信息
public class TaskPage {
	private int total = 0; // 共I条记录
	private List tasks = null; // 工作任务集合

	public int getItemCount() {
		// Counts from the list itself, giving 0 before any list is set.
		if (tasks != null) {
			return tasks.size();
		} else {
			return 0;
		}
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public void setTasks(List tasks) {
		// A null list is ignored, keeping the previous one.
		if (tasks != null) {
			this.tasks = tasks;
			setItemCount(tasks.size());// 列表数目即当前页时当前页的项目数
		}
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List getTasks() {
		return tasks;
	}

	private int itemCount = 0; // 当前页时当前页的项目数

}
