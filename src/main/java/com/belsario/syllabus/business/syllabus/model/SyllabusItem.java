/*
 * Holds one course entry whose schedule lives in parallel lists: periods holds weekday numbers,
 * and sectionRanges holds the week array for the weekday at the same index, with timeSlots and
 * remarks appended alongside. The getFirst accessors read index 0, and LessonIndex.addCourse uses
 * them to copy a new entry onto a stored one. formatSchedule builds a display label from the first
 * weekday, the first week range and weekType.
 */
package com.belsario.syllabus.business.syllabus.model;

import com.belsario.core.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SyllabusItem implements Serializable{

    private String building;
    private ArrayList timeSlots;
    // weekday numbers (1-7) as strings
    private ArrayList periods;
    private String courseName;
    private String weekType;
    private ArrayList remarks;
    private String weeks;
    private String teacherName;
    private String classroom;
    private String courseId;
    private String courseType;
    // String[] of week numbers, one entry per weekday in periods
    private ArrayList sectionRanges;
    
    public SyllabusItem(){
        this.sectionRanges = new ArrayList();
        this.periods = new ArrayList();
        this.timeSlots = new ArrayList();
        this.remarks = new ArrayList();
    }
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCourseType() {
        return courseType;
    }
    
    /**
     * parseWeeks turns the text into a String[] stored as one entry, which pairs with the period
     * at the same index.
     */
    public void addSectionRange(String word) {
        String [] tmprows = StringUtils.parseWeeks(word);
        this.sectionRanges.add(tmprows);
    }

    public void addSectionRange(String [] arr){
        this.sectionRanges.add(arr);
    }
    
    /**
     * Replacing the list bypasses the index pairing with sectionRanges that
     * LessonIndex.collectMatching relies on, so the new list must line up with it.
     */
    public void setPeriods(ArrayList periods) {
        this.periods = periods;
    }

    public ArrayList getPeriods() {
        return periods;
    }

    public ArrayList getSectionRanges() {
        return sectionRanges;
    }

    public void setRemarks(ArrayList remarks) {
        this.remarks = remarks;
    }

    public ArrayList getRemarks() {
        return remarks;
    }

    public void addRemark(String str) {
        this.remarks.add(str);
    }

    /**
     * Like the other getFirst accessors, this throws IndexOutOfBoundsException when its list is
     * empty; LessonIndex.addCourse calls them on each incoming item.
     */
    public String getFirstRemark() {
        return (String) remarks.get(0);
    }

    public String[] getFirstSectionRange() {
        return (String[]) sectionRanges.get(0);
    }

    
    public void addTimeSlot(String word) {
        this.timeSlots.add(word);
    }

    public String getFirstTimeSlot() {
        return (String) timeSlots.get(0);
    }

    public ArrayList getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(ArrayList timeSlots) {
        this.timeSlots = timeSlots;
    }

    /**
     * collectMatching compares entries with String.valueOf of a weekday, so what toWeekdayNumber
     * returns must be plain digits of the same form that addPeriod(int) stores.
     */
    public void addPeriod(String str) {
        String tempStr = StringUtils.toWeekdayNumber(str);
        this.periods.add(tempStr);
    }

    public void addPeriod(int i) {
        this.periods.add(i + "");
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list and NumberFormatException when the first
     * entry is not a plain integer.
     */
    public int getFirstPeriod() {
        return Integer.parseInt(this.periods.get(0).toString());
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuilding() {
        return building;
    }

    
    /**
     * Needs at least one period and one section range already added, since formatSchedule reads
     * index 0 of both.
     */
    public void addSectionLabel(String word) {
        this.timeSlots.add(this.formatSchedule(word));
    }

    
    // e.g. "周一第1-2节  [第1-16周/单周]"
    private String formatSchedule(String word) {

        StringBuilder sb = new StringBuilder();
        sb.append(this.weekdayName(this.getFirstPeriod()));
        sb.append("第").append(word).append("节");
        sb.append("  ");
        sb.append("[第");
        if(sectionRanges.get(0)!=null){
            String[] arr = (String[]) sectionRanges.get(0);
                sb.append(arr[0]).append("-").append(arr[arr.length-1]);
        }else{
            sb.append("");
        }
        sb.append("周");
        String type = this.getWeekType();
        if((type != null) && ((type.equals("单周")) || (type.equals("双周")))){
            sb.append("/" + type);
        }
        sb.append("]");
        return sb.toString();
    }
    


    
    /**
     * Weekdays 1 to 7 each append one character after 周, with 7 giving 日; any other number gives 周
     * followed by a space, as 0 gives "周 ".
     */
    public String weekdayName(int w) {

        StringBuilder sb 
            = new StringBuilder("周");
        if (1 == w) {
            sb.append("一");
        } else if (2 == w) {
            sb.append("二");
        } else if (3 == w) {
            sb.append("三");
        } else if (4 == w) {
            sb.append("四");
        } else if (5 == w) {
            sb.append("五");
        } else if (6 == w) {
            sb.append("六");
        } else if (7 == w) {
            sb.append("日");
        } else {
            sb.append(" ");
        }

        return sb.toString();
    }

    public void setWeekType(String weekType) {
        this.weekType = weekType;
    }

    public String getWeekType() {
        return weekType;
    }

}
