/*
 * Filters, orders and merges flat timetable rows. findLessonsByDay picks from the shared static
 * allLessons the rows for one day whose week number fits their odd, even or every-week rule and
 * appears in their week list. It then orders them with sortBySection, which ranks rows by the
 * first number in sectionNumber via parseFirstNumber. mergeByCourse uses distinctCourseIds to
 * group rows by courseId and folds each group into one record.
 */
package com.belsario.syllabus.business.syllabus.model;

import com.belsario.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonRecord implements Serializable{
    /**
     * Shared mutable list that findLessonsByDay reads; it must be filled with LessonRecord objects
     * beforehand, and every caller sees the same contents.
     */
    public static ArrayList allLessons = new ArrayList();

    /**
     * Each field starts as "" so mergeByCourse can concatenate onto a fresh record and test its
     * courseId without null checks.
     */
    public String weekNumber = "";

    public String courseCode = "";

    public String courseName = "";

    public String courseId = "";

    public String teacherName = "";

    public String classroom = "";

    public String weekType = "";

    public String weekList = "";

    public String dayIndex = "";

    public String sectionNumber = "";

    public String remarks = "";

    public String extra = "";

    public LessonRecord(){
    }

    // First non-empty comma-separated value; 9999 when there is none.
    private static int parseFirstNumber(String str){
        String result = str;
        if ((str != null) && !str.equals("")){
            String[] parts = str.split(",");
            if ((parts != null) && (parts.length > 0)){
                for (int i = 0; i < parts.length; i++){
                    if (!parts[i].equals("")){
                        result = parts[i];
                        break;
                    }
                }
            }else{
                result = "9999";
            }
        }else{
            result = "9999";
        }
        return CommonUtils.toInt(result);
    }

    /**
     * Each row's own weekNumber is checked against its weekType: 双周 admits only even weeks, 单周
     * only odd ones, 周 any week, and any other weekType excludes the row. The weekNumber must then
     * equal a weekList entry exactly, so weekNumber "4" with 双周 and "2,4,6" is kept. Returns null
     * rather than an empty list when nothing matches, because sortBySection does so.
     */
    public static ArrayList findLessonsByDay(int day){
        ArrayList result = new ArrayList();
        result.clear();

        ArrayList alllesson = LessonRecord.allLessons;
        for (int i = 0; i < alllesson.size(); i++){
            LessonRecord record = (LessonRecord) alllesson.get(i);
            if (("" + day).equals(record.dayIndex)){
                String weekNum = record.weekNumber;
                String weekTypePlus = record.weekType;
                boolean isEvenWeek = (CommonUtils.toInt(weekNum) % 2 == 0);
                if ((("双周".equals(weekTypePlus)) && isEvenWeek)
                        || (("单周".equals(weekTypePlus)) && !isEvenWeek)
                        || ("周".equals(weekTypePlus))){
                    String[] weekArr = record.weekList.split(",");
                    if ((weekArr != null) && (weekArr.length > 0)){
                        int n = 0;
                        for (; (n < weekArr.length) && !weekNum.equals(weekArr[n]); n++){
                        }
                        if (n < weekArr.length){
                            result.add(record);
                        }
                    }
                }
            }
        }
        return LessonRecord.sortBySection(result);
    }

    /**
     * Returns courseId strings, not records, in order of first appearance, scanning the results
     * gathered so far for each input row.
     */
    public static ArrayList distinctCourseIds(ArrayList list){
        ArrayList result = new ArrayList();
        result.clear();
        for (int i = 0; i < list.size(); i++){
            String str = ((LessonRecord) list.get(i)).courseId;
            int j = 0;
            for (; (j < result.size()) && !str.equals(result.get(j)); j++){
            }
            if (j >= result.size()){
                result.add(str);
            }
        }
        return result;
    }

    // Selection sort in place; null for a null or empty list.
    public static ArrayList sortBySection(ArrayList list){
        ArrayList result = null;
        if ((list != null) && (list.size() > 0)){
            result = list;
            int size = result.size();
            for (int i = 0; i < size; i++){
                int ii = i;
                for (int j = i + 1; j < size; j++){
                    int val1 = LessonRecord.parseFirstNumber((((LessonRecord) result.get(ii)).sectionNumber));
                    int val2 = LessonRecord.parseFirstNumber(((LessonRecord) result.get(j)).sectionNumber);
                    if (val2 < val1){
                        ii = j;
                    }
                }
                if (ii != i){
                    LessonRecord record = (LessonRecord) result.get(i);
                    result.set(i,result.get(ii));
                    result.set(ii,record);
                }
            }
        }
        return result;
    }

    // One record per course; day, schedule and remark values are joined with '#'.
    public static ArrayList mergeByCourse(ArrayList input){
        ArrayList result = new ArrayList();
        result.clear();

        ArrayList courseIds = LessonRecord.distinctCourseIds(input);
        for (int i = 0; i < courseIds.size(); i++){
            String courseId = (String) courseIds.get(i);
            LessonRecord conclusion = new LessonRecord();
            for (int j = 0; j < input.size(); j++){
                if (courseId.equals(((LessonRecord) input.get(j)).courseId)){
                    LessonRecord record = (LessonRecord) input.get(j);
                    // The identity fields are copied only from the first row of each course,
                    // detected by courseId still holding its default "".
                    if (conclusion.courseId.equals("")){
                        conclusion.weekNumber = record.weekNumber;
                        conclusion.courseCode = record.courseCode;
                        conclusion.courseName = record.courseName;
                        conclusion.courseId = record.courseId;
                        conclusion.teacherName = record.teacherName;
                        conclusion.classroom = record.classroom;
                    }
                    String day = record.dayIndex;
                    int dayInt = 0;
                    if (CommonUtils.isEmpty(day)){
                        // An empty day is written as "*" and passes 0 to getWeekdayName.
                        day = "*";
                    }else{
                        dayInt = CommonUtils.toInt(day);
                    }
                    conclusion.dayIndex = "" + conclusion.dayIndex + day + "#";
                    String weekName = CommonUtils.getWeekdayName(dayInt);
                    if (weekName.equals("")){
                        weekName = "周  ";
                    }
                    String weekStr = record.weekList;
                    if (weekStr == null){
                        weekStr = "";
                    }
                    String[] weekArr = weekStr.split(",");
                    String secStr = "  ";
                    if ((weekArr != null) && (weekArr.length > 0)){
                        // A single-entry week list prints that entry; a null or empty one splits
                        // to [""] and prints nothing between 第 and 周.
                        if (weekArr.length == 1){
                            secStr = weekArr[0];
                        }else{
                            secStr = weekArr[0] + "-" + weekArr[weekArr.length - 1];
                        }
                    }
                    String weekSub = "";
                    if ("双周".equals(record.weekType) || "单周".equals(record.weekType)){
                        weekSub = "/" + record.weekType;
                    }
                    // Example: sectionNumber "1-2", weekList "1,2,3,4" and weekType 单周 append the
                    // weekday name followed by "第1-2节  [第1-4周/单周]#".
                    conclusion.weekList = conclusion.weekList + weekName
                            + "第" + record.sectionNumber + "节  " + "[第"
                            + secStr + "周" + weekSub + "]" + "#";
                    String remark = record.remarks;
                    if (CommonUtils.isEmpty(remark)){
                        remark = "  ";
                    }
                    conclusion.remarks = conclusion.remarks + remark + "#";
                }
            }
            result.add(conclusion);
        }
        return result;
    }
}
