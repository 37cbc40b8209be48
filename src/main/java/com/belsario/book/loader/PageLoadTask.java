/*
 * Fetches one page of borrowing records from a SOAP web service and hands the parsed BookItems
 * back through a PageLoadCallback. enqueue builds a task and runs it only if no pending task has
 * the same callback and page. The shared static pending list, guarded by lock, holds a task from
 * that check until its response arrives, when it is removed. The response handler parses the XML
 * into items and a total count, then reports either the page with a has-more flag or an error
 * message.
 */
package com.belsario.book.loader;

import android.app.Activity;
import android.content.Context;

import com.belsario.ResourceIds;
import com.belsario.book.model.BookItem;
import com.belsario.book.model.BookState;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.StringUtils;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 
* @ClassName: PageLoadTask 
* @Description: 具体的页面加载数据获取过程 
 */
public class PageLoadTask {

	/**
	 * Shared by all tasks because pending is touched both in addIfAbsent and in the response
	 * handler.
	 */
	private static Lock lock = new ReentrantLock();
	/** 每页的条数 */
	private static final int PAGE_SIZE = 10;
	
	private PageLoadTask(Context context, PageLoadCallback callback, int page) {
		this.callback = callback;
		this.context = context;
		this.page = page;
	}

	/**
	 * Created by the first addIfAbsent call; each task reaching execute was added here first, so
	 * the removal in parseResult does not see it null.
	 */
	private static List pending = null;
	private PageLoadCallback callback = null;
	private Context context = null;
	private int page = 1;
	
	/** 向服务器请求一页借阅记录，结果在主线程交给回调 */
	private void execute(){
		UserInfo user = UserInfo.init(context);
		List<NameValue> params = new ArrayList<NameValue>();
		params.add(new NameValue("yhm", user.getAccount()));
		params.add(new NameValue("sign", user.getSign()));
		// The page number itself is sent as start, not a record offset.
		params.add(new NameValue("start", String.valueOf(page)));
		params.add(new NameValue("size", String.valueOf(PAGE_SIZE)));
		new SoapRequest() {
			@Override
			public void parseResult(String response, boolean errored) {
				// The task leaves pending before the Activity check, so a page for a finishing
				// screen can still be requested again later.
				lock.lock();
				pending.remove(PageLoadTask.this);
				lock.unlock();
				// context must be an Activity here, or the cast throws ClassCastException; a
				// finishing Activity gets no callback at all.
				if (((Activity) context).isFinishing()) {
					return;
				}
				List items = null;
				int sum = 0;
				try {
					Element root = DocumentHelper.parseText(response).getRootElement();
					items = new ArrayList();
					for (Iterator it = root.elementIterator("book"); it.hasNext();) {
						Element book = (Element) it.next();
						BookItem item = new BookItem();
						item.bookName = book.elementText("name");
						item.startDate = book.elementText("start");
						item.endDate = book.elementText("end");
						// valueOf throws for a missing or unknown state, which falls into the
						// catch and turns the whole page into an error.
						item.state = BookState.valueOf(book.elementText("state"));
						items.add(item);
					}
					sum = StringUtils.toInt(root.element("page").elementText("sum"));
				} catch (Exception e) {
					ErrorHelper.logException(e, this);
					// Any parse failure, including a missing page or sum element, is reported
					// through showError with code -1 rather than as a partial page.
					items = null;
				}
				if (items == null) {
					callback.showError(page, -1, context.getString(ResourceIds.str_tv_book_getrecord_fail));
				} else {
					// More pages remain while the records covered so far are fewer than sum: page
					// 2 with sum 25 gives 20 < 25, true; page 3 gives 30, false.
					callback.onPageLoaded(page, items, page * PAGE_SIZE < sum);
				}
			}
		}.startAsync("http://service.book.example/", "getBorrowList",
				AppUtils.getServerUrl(context) + "/zfmobile_port/webservice/book/BookXMLService", params);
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
		// A null context or callback makes enqueue return without running anything or invoking any
		// callback.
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
		
		// Duplicates are matched by callback identity and page number, so the same page requested
		// for two different callbacks runs twice.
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
