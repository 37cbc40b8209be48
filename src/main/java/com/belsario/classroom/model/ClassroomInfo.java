/*
 * Holds one classroom's details as string fields and sorts a record into morning, afternoon or
 * evening by the hour before the first colon of startTime. The static filters each build a new
 * list of the records that fall in one band. A start time with no colon counts as hour 6, so it
 * falls in the morning band.
 */
package com.belsario.classroom.model;

import java.util.ArrayList;
import java.util.List;

import com.belsario.util.CommonUtils;

public class ClassroomInfo { //教室
	public String usageStatus = "";
	public String department = "";
	public String examSeats = "";
	public String name = "";
	public String seats = "";
	public String startTime = "";
	public String endTime = "";
	public String roomCode = "";
	public String typeCode = "";
	public String campus = "";
	
	/**
	 * Returns the number before the first ':', so "14:30" gives 14; a source with no ':' at all,
	 * including an empty string, gives 6.
	 */
	private int parseTimeIndex(String source) {
		int index = -1;
		int splitIndex = source.indexOf(':');
		if (splitIndex < 0) {
			index = 6;
		} else {
			index = CommonUtils.toInt(source.substring(0, splitIndex));
		}
		return index;
	}
	
	/**
	 * The bands are half-open, [0,12), [12,18) and [18,24), so an hour outside 0 to 23 matches
	 * none of them and that record appears in no filtered list.
	 */
	public boolean isMorning() { //上午 0到12点
		int start = parseTimeIndex(this.startTime);
		boolean index = start < 12 && start >= 0 ? true : false;
		return index;
	}
	
	public boolean isAfternoon() { // 下午 12到18点
		int start = parseTimeIndex(this.startTime);
		boolean index = start < 18 && start >= 12 ? true : false;
		return index;
	}
	
	public boolean isEvening() { // 晚上 18到24点
		int start = parseTimeIndex(this.startTime);
		boolean index = start < 24 && start >= 18 ? true : false;
		return index;
	}
	
	/**
	 * Returns null for a null input, and otherwise a new list in input order; every element must
	 * be a ClassroomInfo or the cast throws ClassCastException.
	 */
	public static List filterMorning(List times){
		List newList = null;
		if(times != null){
			newList = new ArrayList();
			newList.clear();
			
			for(int i = 0; i < times.size(); i++){
				ClassroomInfo item = (ClassroomInfo)times.get(i);
				if(item.isMorning()){
					newList.add(item);
				}
			}
		}
		return newList;
	}
	
	public static List filterAfternoon(List times){
		List newList = null;
		if(times != null){
			newList = new ArrayList();
			newList.clear();
			
			for(int i = 0; i < times.size(); i++){
				ClassroomInfo item = (ClassroomInfo)times.get(i);
				if(item.isAfternoon()){
					newList.add(item);
				}
			}
		}
		return newList;
	}
	
	public static List filterEvening(List times){
		List newList = null;
		if(times != null){
			newList = new ArrayList();
			newList.clear();
			
			for(int i = 0; i < times.size(); i++){
				ClassroomInfo item = (ClassroomInfo)times.get(i);
				if(item.isEvening()){
					newList.add(item);
				}
			}
		}
		return newList;
	}
}
