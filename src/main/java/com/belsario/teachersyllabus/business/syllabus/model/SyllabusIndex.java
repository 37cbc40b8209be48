/*
 * Indexes syllabus lessons by lesson id and by weekday, and answers which lessons of a weekday
 * fall in the current teaching week. addLesson merges repeated entries for one id into a single
 * lesson object, which allLessons and the weekday map chosen by putLesson share; putLesson also
 * records currentWeek. The week-filtered getters run filterByWeek over a weekday map, and
 * isCurrentWeek tests each period's first and last week against currentWeek. Lessons must be added
 * before those getters are called, or every result is empty.
 */
package com.belsario.teachersyllabus.business.syllabus.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SyllabusIndex implements Serializable {

    /**
     * Every merged lesson, keyed by lesson id; addLesson looks here for an earlier entry to merge
     * into.
     */
    private HashMap allLessons = new HashMap();
    /**
     * Weekday maps keyed by lesson id and filled by putLesson; they hold the same lesson objects
     * as allLessons.
     */
    private HashMap sundayLessons = new HashMap();
    private HashMap mondayLessons = new HashMap();
    private HashMap tuesdayLessons = new HashMap();
    private HashMap wednesdayLessons = new HashMap();
    private HashMap thursdayLessons = new HashMap();
    private HashMap fridayLessons = new HashMap();
    private HashMap saturdayLessons = new HashMap();
    private HashMap pendingLessons = new HashMap();
    /**
     * Result maps for the week-filtered getters; each call clears and refills one, so a map
     * returned earlier changes on the next call for that day.
     */
    private HashMap sundayWeekLessons = new HashMap();
    private HashMap mondayWeekLessons = new HashMap();
    private HashMap tuesdayWeekLessons = new HashMap();
    private HashMap wednesdayWeekLessons = new HashMap();
    private HashMap thursdayWeekLessons = new HashMap();
    private HashMap fridayWeekLessons = new HashMap();
    private HashMap saturdayWeekLessons = new HashMap();
    /**
     * Text of the current week number, taken from the course code of the last lesson passed to
     * putLesson; null or blank makes isCurrentWeek return false.
     */
    private String currentWeek;

    /**
     * Clears week and fills it with those lessons of day that have, at some index i, a getWeeks()
     * entry equal to the text of current and a getPeriods() entry at the same index whose range
     * holds currentWeek. For example, current 3 matches a weeks entry "3", and with period
     * {"2","9"} and currentWeek "5" the lesson is kept. Returns week itself, not a copy.
     */
    private HashMap filterByWeek(HashMap day, HashMap week, final int current) {
        week.clear();
        for (int k = 0; k < day.size(); k++) {
            for (Iterator iterator = day.keySet().iterator(); iterator
                    .hasNext();) {
                String lessonId = (String)iterator.next();
                SyllabusLesson lesson = (SyllabusLesson)day.get(lessonId);

                List ws = lesson.getWeeks();
                List ps = lesson.getPeriods();

                for (int i = 0; i < ws.size(); i++) {
                    if (String.valueOf(current).equals(ws.get(i))) {
                        String[] strs = (String[])ps.get(i);
                        if (isCurrentWeek(strs)) {
                            week.put(lesson.getLessonId(), lesson);
                            // One matching index is enough to include the lesson.
                            break;
                        }
                    }
                }
            }
        }
        return week;
    }
    /**
     * Reads the first and last elements of a period as an inclusive first and last week. Null or
     * blank values count as 0, and any 0 gives false, as does a null or empty array; non-numeric
     * text makes Integer.valueOf throw NumberFormatException.
     */
    private boolean isCurrentWeek(String[] strs) {
        boolean isCurr = false;
        if (strs != null && strs.length > 0) {
            String s = strs[0];
            int firstWeek = 0;
            if (s != null && s.trim().length() > 0) {
                firstWeek = Integer.valueOf(s);
            }
            s = strs[strs.length - 1];
            int lastWeek = 0;
            if (s != null && s.trim().length() > 0) {
                lastWeek = Integer.valueOf(s);
            }
            int currWeek=0;
            if (currentWeek != null && currentWeek.trim().length() > 0) {
                currWeek = Integer.valueOf(currentWeek);
            }
            // With {"3","5","8"} and currentWeek "6", 3 <= 6 <= 8 holds, so the result is true;
            // currentWeek "9" gives false.
            if (currWeek > 0 && firstWeek > 0 && lastWeek > 0 && firstWeek <= currWeek && currWeek <= lastWeek) {
                isCurr = true;
            }
        }
        return isCurr;
    }
    /**
     * Returns the live map, so changes the caller makes alter the index.
     */
    public HashMap getMondayLessons() {
        return mondayLessons;
    }
    
    /**
     * Monday lessons are stored under weekday 1 by putLesson, which is why getWeekLessons passes 1
     * here.
     */
    public HashMap getMondayWeekLessons(int week) {
        mondayWeekLessons = filterByWeek(mondayLessons,mondayWeekLessons,week);
        return mondayWeekLessons;
    }

    /**
     * weekDay runs from 1 for Monday to 7 for Sunday; any other value stores nothing but still
     * updates currentWeek. An existing entry with the same id is replaced.
     */
    public void putLesson(final int weekDay, final SyllabusLesson mergedLesson, final String lessonId) {
        switch (weekDay) {
            case 1: {
                mondayLessons.remove(lessonId);
                mondayLessons.put(lessonId, mergedLesson);
                break;
            }
            case 2: {
                tuesdayLessons.remove(lessonId);
                tuesdayLessons.put(lessonId, mergedLesson);
                break;
            }
            case 3: {
                wednesdayLessons.remove(lessonId);
                wednesdayLessons.put(lessonId, mergedLesson);
                break;
            }
            case 4: {
                thursdayLessons.remove(lessonId);
                thursdayLessons.put(lessonId, mergedLesson);
                break;
            }
            case 5: {
                fridayLessons.remove(lessonId);
                fridayLessons.put(lessonId, mergedLesson);
                break;
            }
            case 6: {
                saturdayLessons.remove(lessonId);
                saturdayLessons.put(lessonId, mergedLesson);
                break;
            }
            case 7: {
                sundayLessons.remove(lessonId);
                sundayLessons.put(lessonId, mergedLesson);
                break;
            }
        }
        // Runs on every call, so currentWeek follows the most recently added lesson.
        currentWeek = mergedLesson.getCourseCode();
    }

    public void addLesson(final SyllabusLesson lesson) {
        SyllabusLesson mergedLesson=(SyllabusLesson)allLessons.get(lesson.getLessonId());

        if (mergedLesson == null) {
            mergedLesson = lesson;
        } else {
            // filterByWeek pairs getWeeks() and getPeriods() by index, so these additions must
            // keep the two lists in step; the incoming lesson contributes only its first entries.
            mergedLesson.addWeek(lesson.getFirstWeek());
            mergedLesson.addScheduleText(lesson.getFirstScheduleText());
            mergedLesson.addDayText(lesson.getFirstDayText());
            mergedLesson.addPeriod(lesson.getFirstPeriod());
            allLessons.remove(lesson.getLessonId());
        }

        allLessons.put(lesson.getLessonId(), mergedLesson);
        // The lesson is placed under the weekday of this call's incoming first week, so one merged
        // lesson can appear in several weekday maps.
        putLesson(lesson.getFirstWeek(), mergedLesson, lesson.getLessonId());
    }

    public HashMap getTuesdayLessons() {
        return tuesdayLessons;
    }    
    
    public HashMap getTuesdayWeekLessons(int week) {
        tuesdayWeekLessons = filterByWeek(tuesdayLessons,tuesdayWeekLessons,week);
        return tuesdayWeekLessons;
    }

    public HashMap getWednesdayLessons() {
        return wednesdayLessons;
    }
    
    public HashMap getWednesdayWeekLessons(int week) {
        wednesdayWeekLessons = filterByWeek(wednesdayLessons,wednesdayWeekLessons,week);
        return wednesdayWeekLessons;
    }

    public HashMap getThursdayLessons() {
        return thursdayLessons;
    }
    
    public HashMap getThursdayWeekLessons(int week) {
        thursdayWeekLessons = filterByWeek(thursdayLessons,thursdayWeekLessons,week);
        return thursdayWeekLessons;
    }

    public HashMap getFridayLessons() {
        return fridayLessons;
    }
    
    public HashMap getFridayWeekLessons(int week) {
        fridayWeekLessons = filterByWeek(fridayLessons,fridayWeekLessons,week);
        return fridayWeekLessons;
    }
    
    public HashMap getSaturdayLessons() {       
        return saturdayLessons;
    }
    
    public HashMap getSaturdayWeekLessons(int week) {       
        saturdayWeekLessons = filterByWeek(saturdayLessons,saturdayWeekLessons,week);
        return saturdayWeekLessons;
    }
 
    public HashMap getSundayLessons() {
        return sundayLessons;
    }
    
    public HashMap getSundayWeekLessons(int week) {
        sundayWeekLessons = filterByWeek(sundayLessons,sundayWeekLessons,week);
        return sundayWeekLessons;
    }

    public String getCurrentWeek() {
        return currentWeek;
    }
    /**
     * i runs from 0 for Sunday to 6 for Saturday, while putLesson stores Sunday as 7, hence the 7
     * for case 0; other days pass i unchanged. Any other i returns null.
     */
    public HashMap getWeekLessons(int i) {
        HashMap hp = null;
        switch (i) {
        case 0:
            hp = this.getSundayWeekLessons(7);
            break;
        case 1:
            hp = this.getMondayWeekLessons(i);
            break;
        case 2:
            hp = this.getTuesdayWeekLessons(i);
            break;
        case 3:
            hp = this.getWednesdayWeekLessons(i);
            break;
        case 4:
            hp = this.getThursdayWeekLessons(i);
            break;
        case 5:
            hp = this.getFridayWeekLessons(i);
            break;
        case 6:
            hp = this.getSaturdayWeekLessons(i);
            break;
        }
        return hp;
    }
    /**
     * Uses the same mapping of 0 for Sunday to 6 for Saturday and returns the live unfiltered map,
     * or null outside that range.
     */
    public HashMap getDayLessons(int i) {
        HashMap hp = null;
        switch (i) {
        case 0:
            hp = this.getSundayLessons();
            break;
        case 1:
            hp = this.getMondayLessons();
            break;
        case 2:
            hp = this.getTuesdayLessons();
            break;
        case 3:
            hp = this.getWednesdayLessons();
            break;
        case 4:
            hp = this.getThursdayLessons();
            break;
        case 5:
            hp = this.getFridayLessons();
            break;
        case 6:
            hp = this.getSaturdayLessons();
            break;
        }
        return hp;
    }
}
