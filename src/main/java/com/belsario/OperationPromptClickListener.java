/*
 * Keeps one shared stack of open Activity instances: addActivity pushes a page, removeActivity
 * finishes one page, and clearActivities finishes them all. checkSession returns whatever the
 * given StackFilter answers for the whole stack.
 */
package com.belsario;

import android.app.Activity;

import com.belsario.core.util.StackFilter;

import java.util.Stack;

/**
 * activity 管理：打开的页面栈
 */
public class OperationPromptClickListener {

	private static OperationPromptClickListener instance = new OperationPromptClickListener();

	private Stack<Activity> activities = new Stack<Activity>();

	public static OperationPromptClickListener getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** 结束并移出栈 */
	public void removeActivity(Activity activity) {
		if (activity != null) {
			// Only the first matching entry is taken out. The activity is finished even if it was
			// never added.
			activities.remove(activity);
			activity.finish();
		}
	}

	/** 结束全部页面 */
	public void clearActivities() {
		// Pops from the top, so the page added most recently is finished first.
		while (!activities.isEmpty()) {
			activities.pop().finish();
		}
	}

	public boolean hasActivities() {
		return !activities.isEmpty();
	}

	public boolean checkSession(StackFilter filter) {
		return filter.accept(activities);
	}
}
