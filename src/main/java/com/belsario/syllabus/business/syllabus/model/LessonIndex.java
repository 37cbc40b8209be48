/*
 * Builds a per-weekday lookup of syllabus items and narrows it to the items that meet in the
 * current week. addCourse merges items that share a building into one SyllabusItem held in
 * courseMap. putLesson then files that item into the weekday map chosen by the incoming item's
 * first period, and stores the item's weeks value as weekCount, the one current week that every
 * filter compares against. filterPeriodN and getFilteredByIndex run collectMatching, which uses
 * isInWeekRange to copy into filteredPeriodN each item whose week range for that weekday contains
 * weekCount. Items must be added before filtering, because while weekCount is null nothing passes.
 */
package com.belsario.syllabus.business.syllabus.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LessonIndex implements Serializable{

    /**
     * Keyed by building and holds one SyllabusItem per building, so every later item for the same
     * building is merged into the one already stored.
     */
    private HashMap courseMap;
    /**
     * Weekday maps 1 to 7, each keyed by building; the same merged item object can sit in several
     * of them at once.
     */
    private HashMap periodMap1;
    private HashMap periodMap2;
    private HashMap periodMap3;
    private HashMap periodMap4;
    private HashMap periodMap5;
    private HashMap periodMap6;
    private HashMap periodMap7;
    /**
     * Result maps for filterPeriod1 to filterPeriod7; collectMatching adds to them without
     * clearing, so entries from earlier calls remain.
     */
    private HashMap filteredPeriod1;
    private HashMap filteredPeriod2;
    private HashMap filteredPeriod3;
    private HashMap filteredPeriod4;
    private HashMap filteredPeriod5;
    private HashMap filteredPeriod6;
    private HashMap filteredPeriod7;
    private HashMap periodMap8;
    /**
     * Current week as text, replaced on every putLesson by the stored item's weeks value and
     * parsed by isInWeekRange.
     */
    private String weekCount;

    public LessonIndex(){
        this.courseMap = new HashMap();
        this.periodMap1 = new HashMap();
        this.periodMap2 = new HashMap();
        this.periodMap3 = new HashMap();
        this.periodMap4 = new HashMap();
        this.periodMap5 = new HashMap();
        this.periodMap6 = new HashMap();
        this.periodMap7 = new HashMap();
        this.periodMap8 = new HashMap();
        this.filteredPeriod1 = new HashMap();
        this.filteredPeriod2 = new HashMap();
        this.filteredPeriod3 = new HashMap();
        this.filteredPeriod4 = new HashMap();
        this.filteredPeriod5 = new HashMap();
        this.filteredPeriod6 = new HashMap();
        this.filteredPeriod7 = new HashMap();
    }
    // Copies into outer every item that meets on the given weekday within the current week.
    private HashMap collectMatching(HashMap periodMap,HashMap outer,int period){
        for(int k = 0; k < periodMap.size(); k++){
            for(Iterator it = periodMap.keySet().iterator(); it.hasNext();){
                Object key = it.next();
                SyllabusItem item = (SyllabusItem)periodMap.get(key);
                // periods and sectionRanges are parallel, so the week range for the weekday at
                // index x is sectionRanges[x]. Example: period 3, periods ["1","3"], ranges
                // [["1","8"],["5","10"]], weekCount "6": index 0 fails the text match, index 1
                // matches and 5 ≤ 6 ≤ 10, so the item is put.
                List period8 = item.getPeriods();
                List sectionRange8 = item.getSectionRanges();
                for(int x = 0; x < period8.size(); x++){
                    if(String.valueOf(period).equals(period8.get(x))){
                        if(this.isInWeekRange((String[])sectionRange8.get(x))){
                            // Keyed by building, so a later match for the same building replaces
                            // an earlier one; break stops at the first matching weekday entry.
                            outer.put(item.getBuilding(), item);
                            break;
                        }
                        
                    }
                }

            }
        }
        return outer;
    }
    /**
     * Only the first and last entries are read, as lowest and highest week; entries between them
     * are not consulted. Null or blank values count as 0, which makes the result false, as does a
     * null or empty array, while non-numeric text makes Integer.valueOf throw
     * NumberFormatException. Example: ["3","4","5","6"] with weekCount "4" gives 3 ≤ 4 ≤ 6, true;
     * weekCount "7" gives false.
     */
    private boolean isInWeekRange(String[]arr){
        boolean rvalue = false;
        if(arr != null && arr.length > 0){
            String minWeek = arr[0];
            int a = 0;
            if(minWeek != null && minWeek.trim().length()>0){
                a = Integer.valueOf(minWeek);
            }
            String maxWeek = arr[arr.length-1];
            int b = 0;
            if(maxWeek != null && maxWeek.trim().length()>0){
                b = Integer.valueOf(maxWeek);
            }
            String currentWeek = this.weekCount;
            int c = 0;
            if(currentWeek != null && currentWeek.trim().length()>0){
                c = Integer.valueOf(currentWeek);
            }
            if(c > 0 && (a > 0 && b > 0 && (a <= c && c <= b))){
                rvalue = true;
            }
        }
        return rvalue;
    }
    public HashMap getPeriodMap1() {
        return periodMap1;
    }
    
    

    /**
     * period is the weekday looked up in each item's periods list; getFilteredByIndex passes 1
     * here.
     */
    public HashMap filterPeriod1(int period) {
        this.filteredPeriod1 = collectMatching(periodMap1,filteredPeriod1,period);
        return this.filteredPeriod1;
    }

    /**
     * i is a weekday from 1 to 7, and any other value files nothing, yet weekCount is still
     * replaced. Each weekday map keeps one entry per building, so the new item displaces any
     * earlier one.
     */
    public void putLesson(int i, SyllabusItem syllabusItem, String building) {
        switch (i) {
        case 1:
            periodMap1.remove(building);
            periodMap1.put(building,syllabusItem);
            break;
        case 2:
            periodMap2.remove(building);
            periodMap2.put(building,syllabusItem);
            break;
        case 3:
            periodMap3.remove(building);
            periodMap3.put(building,syllabusItem);
            break;
        case 4:
            periodMap4.remove(building);
            periodMap4.put(building,syllabusItem);
            break;
        case 5:
            periodMap5.remove(building);
            periodMap5.put(building,syllabusItem);
            break;
        case 6:
            periodMap6.remove(building);
            periodMap6.put(building,syllabusItem);
            break;
        case 7:
            periodMap7.remove(building);
            periodMap7.put(building,syllabusItem);
            break;
        default:
            break;
        }
        // Because this runs on every call, all filters use the weeks value of the most recent item
        // stored.
        this.weekCount = syllabusItem.getWeeks();
    }

    /**
     * A new building stores the incoming item itself. For a known building, the incoming item's
     * first period, time slot, remark and section range are appended to the stored item, keeping
     * its periods and sectionRanges aligned by index; these index-0 reads throw
     * IndexOutOfBoundsException if any incoming list is empty. Example: building X on weekday 2,
     * then X on weekday 4 gives periods ["2","4"], and that one object sits in periodMap2 and
     * periodMap4.
     */
    public void addCourse(SyllabusItem syllabusItem) {
        SyllabusItem item = (SyllabusItem) this.courseMap.get(syllabusItem.getBuilding());
        if (item == null) {
            item = syllabusItem;
        } else {
            item.addPeriod(syllabusItem.getFirstPeriod());
            item.addTimeSlot(syllabusItem.getFirstTimeSlot());
            
            item.addRemark(syllabusItem.getFirstRemark());
            item.addSectionRange(syllabusItem.getFirstSectionRange());
            this.courseMap.remove(syllabusItem.getBuilding());
        }
        this.courseMap.put(syllabusItem.getBuilding(),item);
        this.putLesson(syllabusItem.getFirstPeriod(),item,syllabusItem.getBuilding());
    }

    public HashMap getPeriodMap2() {
        return periodMap2;
    }

    public HashMap filterPeriod2(int period) {
        this.filteredPeriod2 = collectMatching(periodMap2,filteredPeriod2,period);
        return this.filteredPeriod2;
    }
    public HashMap getPeriodMap3() {
        return periodMap3;
    }

    public HashMap filterPeriod3(int period) {
        this.filteredPeriod3 = collectMatching(periodMap3,filteredPeriod3,period);
        return this.filteredPeriod3;
    }
    public HashMap getPeriodMap4() {
        return periodMap4;
    }

    public HashMap filterPeriod4(int period) {
        this.filteredPeriod4 = collectMatching(periodMap4,filteredPeriod4,period);
        return this.filteredPeriod4;
    }
    public HashMap getPeriodMap5() {
        return periodMap5;
    }

    public HashMap filterPeriod5(int period) {
        this.filteredPeriod5 = collectMatching(periodMap5,filteredPeriod5,period);
        return this.filteredPeriod5;
    }
    public HashMap getPeriodMap6() {
        return periodMap6;
    }

    public HashMap filterPeriod6(int period) {
        this.filteredPeriod6 = collectMatching(periodMap6,filteredPeriod6,period);
        return this.filteredPeriod6;
    }
    public HashMap getPeriodMap7() {
        return periodMap7;
    }

    public HashMap filterPeriod7(int period) {
        this.filteredPeriod7 = collectMatching(periodMap7,filteredPeriod7,period);
        return this.filteredPeriod7;
    }

    public String getWeekCount() {
        return weekCount;
    }

    // index 0 is Sunday (weekday 7)
    public HashMap getPeriodMapByIndex(int i){
        HashMap map = null;

        switch (i) {
        case 0:
            map = getPeriodMap7();
            break;
        case 1:
            map = getPeriodMap1();
            break;
        case 2:
            map = getPeriodMap2();
            break;
        case 3:
            map = getPeriodMap3();
            break;
        case 4:
            map = getPeriodMap4();
            break;
        case 5:
            map = getPeriodMap5();
            break;
        case 6:
            map = getPeriodMap6();
            break;
        default:
            break;
        }

        return map;
    }
    /**
     * Passes weekday 7 for index 0 and the index itself otherwise, so each filter looks for its
     * own weekday in the items' periods lists; indices outside 0 to 6 give null.
     */
    public HashMap getFilteredByIndex(int i){
        HashMap map = null;

        switch (i) {
        case 0:
            map = filterPeriod7(7);
            break;
        case 1:
            map = filterPeriod1(i);
            break;
        case 2:
            map = filterPeriod2(i);
            break;
        case 3:
            map = filterPeriod3(i);
            break;
        case 4:
            map = filterPeriod4(i);
            break;
        case 5:
            map = filterPeriod5(i);
            break;
        case 6:
            map = filterPeriod6(i);
            break;
        default:
            break;
        }

        return map;
    }
}
