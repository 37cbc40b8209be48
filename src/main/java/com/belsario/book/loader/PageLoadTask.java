package com.belsario.book.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 
* @ClassName: PageLoadTask 
* @Description: 具体的页面加载数据获取过程 
 */
public class PageLoadTask {

	private static Lock lock = new ReentrantLock();
	
	private PageLoadTask(Context context, PageLoadCallback callback, int page) {
		this.callback = callback;
		this.context = context;
		this.page = page;
	}

	private static List pending = null;
	private PageLoadCallback callback = null;
	private Context context = null;
	private int page = 1;
	
	private void execute(){		
	}
	
	/**
	 * enqueue
	* @Description: 任务去重复
	* @param context
	* @param callback
	* @param page
	* @param libCode void 返回类型
	 */
	public static void enqueue(Context context, PageLoadCallback callback,
			int page,String libCode) {
		if (context != null && callback != null) {
			PageLoadTask task = new PageLoadTask(context,callback,page);
			if(addIfAbsent(task)){
				task.execute();
			}
		}
	}
	
	private static boolean addIfAbsent(PageLoadTask task) {
		if(task == null){
			return false;
		}
		
		lock.lock();
		if(pending == null){
			pending = new ArrayList();
			pending.clear();
		}
		
		for(int i = 0;i < pending.size();i++){
			if(((PageLoadTask)pending.get(i)).callback == task.callback
					&& ((PageLoadTask)pending.get(i)).page == task.page){
				lock.unlock();
				return false;
			}
		}
		
		pending.add(task);
		lock.unlock();
		return true;
	}

}
