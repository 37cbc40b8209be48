/*
 * Base activity for the meeting list. It requests pages of meetings for each type tab through
 * ListConn and caches each type's MeetingList in meetingsByType, keyed by the zero-based tab
 * index. It turns each meeting into a formatted row in a MeetingListAdapter, which subclasses draw
 * through renderList and the other abstract show and hide hooks. showMeetingType either replays a
 * cached list or starts a request; the response arrives in onList or onListError, which merges it
 * into the cache, updates paging and hasMore, and renders. The idle, requesting and refreshing
 * flags keep requests from overlapping, and onCreate must run before any request because it builds
 * serverUrl.
 */
package com.belsario.meeting.business.meeting.controller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.meeting.R;
import com.belsario.meeting.business.meeting.callback.ListCallback;
import com.belsario.meeting.business.meeting.conn.ListConn;
import com.belsario.meeting.business.meeting.model.MeetingDetail;
import com.belsario.meeting.business.meeting.model.MeetingList;
import com.belsario.meeting.business.meeting.view.MeetingDetailPage;
import com.belsario.meeting.business.meeting.view.adapter.MeetingListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 司职:实现列表的基本功能，如获取会议列表，打开会议详情等，作为MeetingListPage的父类
 * 继承自:AppBaseActivity
 * 实现了, ListCallback回调接口
 * 被继承于MeetingListPage类
 */
public abstract class MeetingListFunc extends AppBaseActivity implements ListCallback {
	
	/** 会议列表显示适配器 */
	private MeetingListAdapter listAdapter = null;
	
	/** 会议集合类,key值是typeTitles的下标,一般0是我的会议,1是所有会议 */
	private Map meetingsByType = null;	//把当前的会议类型绑定到MeetingList
	
	/** 会议列表的类型名称集合 */
	private List<String> typeTitles = null;
	
	/** 是否空闲 */
	private boolean idle = true;
	
	/** 起始索引 */
	private int currentStart = 0;
	
	/** 是否正在刷新 */
	private boolean refreshing = false;
	
	/** 是否有更多的数据 */
	private boolean hasMore = false;
	
	/** 是否正在请求 */
	private boolean requesting = false;
	
	/** 获取会议列表的服务器地址 */
	private String serverUrl = null;
	
	/** 是否需要重新加载 */
	private boolean needReload = false;
	
	/**
	 * Zero-based tab index of the list being shown, used as the meetingsByType key; requests send
	 * it as type + 1, and onList converts the response type back by subtracting 1.
	 */
	private int meetingType = 0;	//会议类型默认是我的会议，即我的会议在前

	/**
	 * 设置是否正在刷新
	 * @param isRefreshing
	 */
	public void setRefreshing(boolean isRefreshing) {
		// While true, showMeetingType bypasses the cache, and onList discards this type's cached
		// list and adapter rows before storing the response; onList then sets it back to false.
		this.refreshing = isRefreshing;
	}
	
	/**
	 * 司职:打开会议的详情页面
	 * 描述:通过串化和反串化来交换数据
	 * @param position
	 */
	public void openDetail(int position) {
		// Does nothing unless a list is cached for the current type; idList is built in the cached
		// order, so position must index that same order.
		if (meetingsByType != null && meetingsByType.get(getMeetingType()) != null) {
			MeetingList result = (MeetingList)meetingsByType.get(getMeetingType());
			int length = result.getConferences().size();
			
			DebugLog.log("myError", "meetingListType = " + getMeetingType() + "size = " + length);
			String[] idList = new String[length];
			for (int i = 0; i < length; i++) {
				idList[i] = ((MeetingDetail)result.getConferences().get(i)).getAccount();
				DebugLog.log("myError", "idList[" + i + "] = " + idList[i]);
			}
			
			Intent intent = new Intent(this, MeetingDetailPage.class);
			intent.putExtra("idList", idList);	//把idList传出去
			intent.putExtra("pos", position);
			// The cached MeetingList itself goes along as an extra, which requires it to be
			// serializable or parcelable for putExtra to accept it.
			intent.putExtra("MeetingArray", result);
			startActivity(intent);
		}
	}
	
	public MeetingListFunc() {
		// Registers the activity through the base class's addActivity and creates the per-type
		// cache that onDestroy later releases.
		this.addActivity(this);
		meetingsByType = new HashMap();
	}

	/**
	 * 添加需要显示的会议数据,真正负责显示的成员方法
	 * @param listAdapter 会议列表适配器
	 * @param showLast
	 */
	public abstract void renderList(MeetingListAdapter listAdapter, boolean showLast);
	
	/**
	 * 显示会议类型
	 * @param tabTitles
	 */
	public abstract void showTabs(List<String> tabTitles);

	/**
	 * 请求数据错误显示
	 * @param ErrMsg
	 */
	@Override
	public void onListError(String ErrMsg) {
		// Restores idle and clears requesting so the next showMeetingType or loadMore can issue a
		// request, and sets needReload so a following response is appended to any cached list
		// rather than replacing it.
		idle = true;
		requesting = false;
		needReload = true;
		dataManager.showToast(this, ErrMsg);
		showListError();
	}
	
	/**
	 * 显示正在加载数据,由子类MeetingPage实现
	 */
	public abstract void showLoading();
	
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	
	/**
	 * 设置当前的会议类型
	 * @param mType
	 */
	public void setMeetingType(int mType) {
		meetingType = mType;
	}
	
	public abstract void hideLoading();
	
	public abstract void showNoMeetings();

	/**
	 * 加载下一个会议列表页面
	 */
	public void loadNextPage() {
		// The requesting flag ignores repeated calls until onList, onListError or a cache replay
		// in showMeetingType clears it.
		if (!requesting) {
			requesting = true;
			showMeetingType(getMeetingType());
		}
	}
	
	/**
	 * 直接注入两个名称数据作为默认显示用
	 */
	public void loadTypeTitles() {
		// Index 0 and 1 of these titles match the meetingsByType keys; getTabCount depends on this
		// method having run.
		typeTitles = new ArrayList<String>();
		typeTitles.add(getResources().getString(R.string.str_tv_meeting_mymeeting));
		typeTitles.add(getResources().getString(R.string.str_tv_meeting_allmeeting));
		showTabs(typeTitles);
	}

	/**
	 * 选中某一个会议类型
	 * @param type type是typeTitle中的下标 
	 */
	public void showMeetingType(int type) {
		
		// When idle and not refreshing, a cached list with a non-zero sum is replayed without a
		// network call; otherwise the else branch below goes straight to the server.
		if (idle && !this.isRefreshing()) {
			if (meetingsByType.containsKey(type) && meetingsByType.get(type) != null && ((MeetingList)meetingsByType.get(type)).getSum() != 0) {
				MeetingList result = (MeetingList) meetingsByType.get(type);	//取出基type类型URL对应的MeetingList集
				/* 清空当前列表的会议数据  */
				listAdapter.clearItems();
					for (int j = 0; j < result.getConferences().size(); j++) {
						
						String meetingDate = "";
						String meetingTime = "";
						
						//拆分会议的日期和时间
						if (((MeetingDetail)result.getConferences().get(j)).getTime() != null && ((MeetingDetail)result.getConferences().get(j)).getTime() != "") {
							// The time is split at the space into a date and a clock time; for a
							// clock time of 14:30 the row shows the date with its weekday in
							// parentheses and 下午 14:30, while an hour below 12 keeps the 上午
							// prefix.
							String[] temp = ((MeetingDetail)result.getConferences().get(j)).getTime().split(" ");
							String tempDate = "";
							if(temp.length>0){
								tempDate = temp[0];
							}
							if(temp.length>1){
								meetingTime = temp[1];
							}
							if(tempDate!=null&&tempDate!=""){
								meetingDate= temp[0] + "("+getWeekday(tempDate)+")";
							}else{
								meetingDate= "";
							}
							String amORpm = "上午 ";
							String[] time = meetingTime.split(":");
							String hourOfMeetingTime = time[0];
							if (hourOfMeetingTime != null && hourOfMeetingTime != "") {
								if (Integer.parseInt(hourOfMeetingTime) >= 12) {
									amORpm = "下午 ";
				    			}
				    		}
							meetingTime = amORpm + meetingTime;
						}
						DebugLog.log("getMeetingList", "MeetingTitle = " + ((MeetingDetail)result.getConferences().get(j)).getTitle());
						/* 添加会议信息(会议ID，标题，日期，时间),再显示 */
						listAdapter.addItem(((MeetingDetail)result.getConferences().get(j)).getAccount(), ((MeetingDetail)result.getConferences().get(j)).getTitle(), meetingDate, meetingTime);
					}
					// A cache replay issues no request, so no onList call would arrive to clear
					// requesting; it is cleared here instead.
					requesting = false;
				
					hideLoading();
				
				/* 如果是最后一页数据，则会议类型中不显示查看更多 */
				if (result.hasMore()) {
					setHasMore(true);
				} else {
					setHasMore(false);
				}
				/* 根据返回类型显示会议列表  */
				renderList(listAdapter, false);
			} else {
				showLoading();
				idle = false;
				Log.e("myError", "getMeetingList meetingType = " + type);
				// Requests the first page with the type made 1-based; idle stays false until
				// onList or onListError sets it back.
				new ListConn(this, type + 1, 1, 16, this, serverUrl, true);
			}
		} else {//正在刷新或不空闲时重新请求
			Log.e("myError", "下拉刷新~~~~~~~~");
			// While busy or refreshing, the type is switched at once and the cache is skipped, so
			// onList files the response under the newly chosen type.
			idle = false;
			Log.e("myError", "getMeetingList meetingType = " + type);
			setMeetingType(type);
			new ListConn(this, type + 1, 1, 16, this, serverUrl, false);
		}
	}
	
	/**
	 * 显示或点击当前选中的会议列表类型
	 * @param list 返回的会议列表
	 * 
	 */
	@Override
	public void onList(MeetingList list) {
		// Idle is restored first, so any outcome, including a null list, allows the next request.
		idle = true;
		if (list == null) {
			requesting = false;
			needReload = true;
			showListError();
		}
		
		else{
			DebugLog.log("meetingListResponse", "curType" + getMeetingType());
			// An empty response for a type with nothing cached shows the no-meetings view and
			// leaves the cache empty, so the next showMeetingType for that type requests again.
			if(!meetingsByType.containsKey(getMeetingType()) && (list.getConferences().size()==0 || list.getPageCount()==0)){
				requesting = false;
				needReload = true;
					int temp = 0;
					if(list.getType()-1>=0){
						temp = list.getType()-1;
						setMeetingType(temp);
					}
					showNoMeetings();
			}
			else {
				hideLoading();
				requesting = false;
				
				if (isRefreshing()) {
					// A refresh removes the cached list and its rows, so the code below takes the
					// new-list branch and builds a fresh adapter.
					if (meetingsByType.containsKey(getMeetingType())) {
						DebugLog.log("myError", "刷新返回");
						listAdapter.clearItems();
						onRefreshReset();
						meetingsByType.remove(getMeetingType());
					}
					setRefreshing(false);
					DebugLog.log("zhc", "清空当前会议列表~~~~~~~~~~~");
				}
				
				MeetingList result = null;
				if (meetingsByType.containsKey(getMeetingType()) && meetingsByType.get(getMeetingType()) != null && ((MeetingList)meetingsByType.get(getMeetingType())).getSum() != 0) {
					MeetingList cachedList = (MeetingList)meetingsByType.remove(getMeetingType());//将cacheList替换成MeetingList
					// A cached list marked isCached, answered by a page-0 response with no pending
					// reload, is replaced outright; any other response is appended to the cached
					// pages.
					if (cachedList.isCached() && list.getPage() == 0 && !needReload) {
						if (list.getType() - 1 >= 0) {
							setMeetingType(list.getType()-1);
						}
						listAdapter.clearItems();
						result = list;
					}
					else {
						result = cachedList.appendList(list);
					}
					// In the replace case the response's page 0 becomes 1; loadMore later asks for
					// getPage() + 1.
					result.setPage(result.getPage() + 1);	//每次显示完后，页面加一
					DebugLog.log("meetingListResponse", "start = " + result.getPage());
					
					int temp = 0;
					if(list.getType()-1>=0){
						temp = list.getType()-1;
						setMeetingType(temp);
					}
					// Re-stores the merged list, which was removed from the map above, under the
					// type reported by the response.
					meetingsByType.put(getMeetingType(), result);
				}
				else {
					// The first list stored for a type starts at page 1, so the next loadMore asks
					// for page 2.
					list.setPage(1);
					
					/**
					 * 设置当前会议的类型 
					 */
					int temp = 0;
					if(list.getType()-1>=0){
						temp = list.getType()-1;
						setMeetingType(temp);
					}
					meetingsByType.put(getMeetingType(), list);	//将一个新的MeetingList放入当前的类型中
					// A new adapter is created whenever a type gets its first list, so rows shown
					// for another type are discarded.
					listAdapter = new MeetingListAdapter(this, getMeetingType());
					result = list;
				}
				
				// Adds only this response's rows; on an append the adapter already holds the rows
				// of the earlier pages.
				for (int j = 0; j < list.getConferences().size(); j++) {
					
					String meetingDate = "";
					String meetingTime = "";
					
					if (((MeetingDetail)list.getConferences().get(j)).getTime() != null && ((MeetingDetail)list.getConferences().get(j)).getTime() != "") {
						String[] temp = ((MeetingDetail)list.getConferences().get(j)).getTime().split(" ");
						String tempDate = "";
						if(temp.length>0){
							tempDate = temp[0];
						}
						if(temp.length>1){
							meetingTime = temp[1];
						}
						if(tempDate!=null&&tempDate!=""){
							meetingDate= temp[0] + "("+getWeekday(tempDate)+")";
						}else{
							meetingDate= "";
						}
						String amORpm = "上午 ";
						String[] time = meetingTime.split(":");
						String hourOfMeetingTime = time[0];
						if (hourOfMeetingTime != null && hourOfMeetingTime != "") {
							if (Integer.parseInt(hourOfMeetingTime) >= 12) {
								amORpm = "下午 ";
			    			}
			    		}
						meetingTime = amORpm + meetingTime;
					}
					// Without an adapter the method returns here, skipping the remaining rows, the
					// hasMore update and renderList.
					if (listAdapter == null) {
						return;
					}
					listAdapter.addItem(((MeetingDetail)list.getConferences().get(j)).getAccount(), ((MeetingDetail)list.getConferences().get(j)).getTitle(), meetingDate, meetingTime);
				}
				
					/* 如果是最后一页数据，则会议类型中不显示查看更多 */
					if (result.hasMore()) {
						setHasMore(true);
					} else {
						setHasMore(false);
					}
					needReload = false;
				/* 根据返回类型刷新会议列表  */
				
				if(list.isFirstPage()){
					renderList(listAdapter, true);
				}else{
					renderList(listAdapter, false);
				}
				
				// currentStart mirrors the page count of the stored list.
				currentStart = result.getPage();
			}
			
		}
		
	}
	
	/**
	 * 显示会议数据错误
	 * 
	 */
	public abstract void showListError();
	
	/**
	 * 点击查看更多按钮,加载更多的会议数据
	 */
	public void loadMore() {
		// Idle is cleared before the request and restored by onList or onListError, so only one
		// load runs at a time. With no further pages, the current rows are re-rendered instead,
		// with showLast true when only one page is held.
		if (idle) {
			MeetingList result = (MeetingList) meetingsByType.get(getMeetingType());
			if (result != null && result.hasMore()) {
				idle = false;
				new ListConn(this, getMeetingType() + 1, result.getPage() + 1, 16, this, serverUrl, false);
			} else if (result != null) {
				if(result.getPage()==1) {
					renderList(listAdapter, true);
				}else{renderList(listAdapter, false);}
			}
		}
	}
	
	/**
	 * 司职:获取当前会议的类型
	 * @return
	 */
	public int getMeetingType() {
		return meetingType;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Every ListConn request uses this URL, made of the configured server address plus a fixed
		// service path; it stays null until onCreate runs.
		serverUrl = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService";
	}
	
	/**
	 * 页面关闭时销毁成员变量
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		listAdapter = null;
		meetingsByType = null;
	}
	
	/**
	 * 当前会议类型刷新
	 */
	public void onRefreshReset() {
		
	}
	
	/**
	 * 是否正在刷新
	 * @return true表示正在刷新,false表示没有刷新
	 */
	public boolean isRefreshing() {
		return refreshing;
	}
	
	/**
	 * 是否还有更多的数据
	 * @return true表示有更多的数据,false表示没有更多的数据
	 */
	public boolean hasMore() {
		
		return hasMore;
	}

	/**
	 * 选中某一个会议类型进行会议列表的显示与装载
	 * @return MeetingListAdapter listAdapter
	 */
	public MeetingListAdapter getAdapter() {
		return listAdapter;
	}

	/**
	 * 司职:获取会议列表显示数目
	 * @return typeTitle列表封装类型的集合长度
	 */
	public int getTabCount() {
		// typeTitles is null until loadTypeTitles has run.
		return typeTitles.size();
	}
	
	/**
	 * 通过会议安排日期，返回当天是周几
	 * @param meetingTime 会议日期
	 * @return String weekday 展示周一，周二
	 */
	private String getWeekday(String meetingTime){
		String weekday = "";
		
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
		// weekDays; Monday gives 1 and 周一, Sunday gives 0 and 周末.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
		       Date date = format.parse(meetingTime);
		       
		       String[] weekDays = {"周末","周一", "周二", "周三", "周四", "周五", "周六"};
		       Calendar cal = Calendar.getInstance();
		       cal.setTime(date);
		       int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		       
		       
		       if(w<0){
		    	   w=0;
		       }
		       
		       weekday = weekDays[w];
		       
		      } catch (Exception exception) {
		       // A date that does not parse as yyyy-MM-dd is logged and yields an empty weekday,
		       // which leaves empty parentheses after the date in the row.
		       exception.printStackTrace();
		      }
		      
		
		
		return weekday;
	}
}
