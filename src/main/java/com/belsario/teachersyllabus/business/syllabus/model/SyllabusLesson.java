/*
 * Collects one lesson's details and builds display texts for it. Two parallel lists, matched by
 * index, hold weekday numbers as strings (filled by addWeekRange or addWeek) and week-range string
 * arrays (filled by addPeriodText or addPeriod). addFormattedSchedule turns a period text into a
 * line built from the first weekday and the first week-range array, and appends it to
 * scheduleTexts. dayTexts is a plain list kept alongside.
 */
package com.belsario.teachersyllabus.business.syllabus.model;

import com.belsario.core.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SyllabusLesson implements Serializable {
    private String courseName;
    /**
     * Elements must be Strings holding integers, because getFirstWeek casts and parses the first
     * one.
     */
    private ArrayList weeks = new ArrayList();
    private ArrayList periods = new ArrayList();
    private ArrayList scheduleTexts = new ArrayList();
    private ArrayList dayTexts = new ArrayList();
    private String lessonId;
    private String className;
    private String weekType;
    private String teacherName;
    private String location;
    private String campus;
    private String courseCode;

    /**
     * Always reads index 0 of weeks and periods, so every formatted text uses the first weekday
     * and week range. Both lists must be non-empty first, or get(0) throws. Example: weeks ["2"],
     * periods [["1","16"]], weekType "双周" and dayText "3,4" give "周二第3,4节  [第1-16周/双周]".
     */
    private String formatSchedule(String dayText) {
        StringBuilder buf = new StringBuilder();
        buf.append(this.toWeekdayText(getFirstWeek()));
        buf.append("第");
        buf.append(dayText);
        buf.append("节");
        buf.append("  ");
        buf.append("[");
        buf.append("第");
        // A null first array leaves the range empty ("[第周]"); a one-element array ["5"] gives
        // "5-5".
        if (periods.get(0) != null){
            String[] firstPeriods = (String[])periods.get(0);
            buf.append(firstPeriods[0]);
            buf.append("-");
            buf.append(firstPeriods[firstPeriods.length - 1]);     
        }else{
            buf.append("");
        }
        buf.append("周");
        final String weekTypeTemp = getWeekType();
        if (weekTypeTemp != null && (weekTypeTemp.equals("单周") || weekTypeTemp.equals("双周"))){
            buf.append("/" + weekTypeTemp);
        }
        buf.append("]");
        return buf.toString();
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(final String courseName) {
        this.courseName = courseName;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are shared;
     * setScheduleTexts, setDayTexts and the list getters behave the same way.
     */
    public void setWeeks(final ArrayList weeks) {
        this.weeks = weeks;
    }

    public void setScheduleTexts(final ArrayList scheduleTexts) {
        this.scheduleTexts = scheduleTexts;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    public void setTeacherName(final String teacherName) {
        this.teacherName = teacherName;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    public String getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(final String lessonId) {
        this.lessonId = lessonId;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(final String className) {
        this.className = className;
    }

    public String getCampus() {
        return this.campus;
    }

    public void setCampus(final String campus) {
        this.campus = campus;
    }

    public ArrayList getScheduleTexts() {
        return this.scheduleTexts;
    }

    public void addWeekRange(final String weeksStr) {
        weeks.add(StringUtils.toWeekdayNumber(weeksStr));
    }

    public void addFormattedSchedule(final String periodStr) {
        this.scheduleTexts.add(this.formatSchedule(periodStr));
    }
    
    public void addScheduleText(final String scheduleText) {
        this.scheduleTexts.add(scheduleText);
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty; getFirstDayText does the same for
     * dayTexts.
     */
    public String getFirstScheduleText() {
        return (String)scheduleTexts.get(0);
    }

    public void addDayText(final String dayText) {
        this.dayTexts.add(dayText);
    }

    public String getFirstDayText() {
        return (String)dayTexts.get(0);
    }

    public ArrayList getDayTexts() {
        return this.dayTexts;
    }

    public void addPeriodText(final String periodStr) {
        String[] arryPeriod = StringUtils.parseWeeks(periodStr);
        this.periods.add(arryPeriod);
    }

    public void setDayTexts(final ArrayList dayTexts) {
        this.dayTexts = dayTexts;
    }

    public void addPeriod(final String periods[]) {
        this.periods.add(periods);
    }

    /**
     * Stores the number as text, so 3 becomes "3", which getFirstWeek can parse back.
     */
    public void addWeek(final int week) {
        weeks.add("" + week + "");
    }

    /*
     * 星期序号列表，与 getPeriods() 按下标一一对应
     */
    public ArrayList getWeeks() {
        return this.weeks;
    }

    /**
     * The first element must be a String, and parseInt throws NumberFormatException unless it is a
     * decimal integer.
     */
    public int getFirstWeek() {
        return Integer.parseInt(((String) this.weeks.get(0)).toString());
    }

    /*
     * 周次范围数组列表，与 getWeeks() 按下标一一对应
     */
    public ArrayList getPeriods() {
        return this.periods;
    }

    public String[] getFirstPeriod() {
        return (String[])periods.get(0);
    }

    public String getWeekType() {
        return this.weekType;
    }

    public void setWeekType(final String weekType) {
        this.weekType = weekType;
    }

    /**
     * @return the courseCode
     */
    public String getCourseCode() {
        return this.courseCode;
    }

    /**
     * @param courseCode the courseCode to set
     */
    public void setCourseCode(final String courseCode) {
        this.courseCode = courseCode;
    }

    /**
     * Maps 1 through 7 to Monday through Sunday after "周"; any other value, such as 0 or 8, gives
     * "周" followed by a space.
     */
    public String toWeekdayText(final int week) {
        StringBuilder buf = new StringBuilder();
        buf.append("周");
        if (1 == week) {
            buf.append("一");
        } else if (2 == week) {
            buf.append("二");
        } else if (3 == week) {
            buf.append("三");
        } else if (4 == week) {
            buf.append("四");
        } else if (5 == week) {
            buf.append("五");
        } else if (6 == week) {
            buf.append("六");
        } else if (7 == week) {
            buf.append("日");
        } else {
            buf.append(" ");
        }
        return buf.toString();
    }
}
