/*
 * Holds one course's score record as plain strings. putDetail sorts labelled name/value detail
 * entries: four known labels go into fixed fields, and any other label goes into an ordered list
 * of extra pairs.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.model;

import java.util.ArrayList;
import java.util.List;

public class CourseScore {
    //根据 选课课号 id 关联
    private String id;
    //详情:
    private String term;// 学期
    private String year;// 学年
    private String semester;// 开课学年学期
    private String courseName;// 课程名称
    private String score;// 总评成绩
    private String credit;// 学分
    private String courseCode;// 课程代码
    private String courseNature;// 课程性质
    private String teacher;// 任课老师
    /**
     * Keeps, in arrival order, every detail entry that putDetail does not map to a field. Repeated
     * names are all kept as separate pairs.
     */
    private List extraPairs = new ArrayList<>();

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Compares the label exactly with the course selection number (sets id), teacher, course code
     * and course nature labels. Any other label becomes a new NameValuePair appended to
     * extraPairs. A known label seen twice overwrites the earlier value. A null name throws
     * NullPointerException because equals is called on it.
     */
    public void putDetail(String name, String value)
    {
        if (name.equals("选课课号")) {
            setId(value);
        } else if (name.equals("任课教师")) {
            setTeacher(value);
        } else if (name.equals("课程代码")) {
            setCourseCode(value);
        } else if (name.equals("课程性质")) {
            setCourseNature(value);
        } else {
            NameValuePair pair = new NameValuePair();
            pair.setName(name);
            pair.setValue(value);
            extraPairs.add(pair);
        }
    }

    public String getTerm()
    {
        return term;
    }

    public void setTerm(String term)
    {
        this.term = term;
    }

    public String getYear()
    {
        return year;
    }

    public void setYear(String year)
    {
        this.year = year;
    }

    public String getSemester()
    {
        return semester;
    }

    public void setSemester(String semester)
    {
        this.semester = semester;
    }

    public String getCourseName()
    {
        return courseName;
    }

    public void setCourseName(String courseName)
    {
        this.courseName = courseName;
    }

    public String getScore()
    {
        return score;
    }

    public void setScore(String score)
    {
        this.score = score;
    }

    public String getCredit()
    {
        return credit;
    }

    public void setCredit(String credit)
    {
        this.credit = credit;
    }

    public String getCourseCode()
    {
        return courseCode;
    }

    public void setCourseCode(String courseCode)
    {
        this.courseCode = courseCode;
    }

    public String getCourseNature()
    {
        return courseNature;
    }

    public void setCourseNature(String courseNature)
    {
        this.courseNature = courseNature;
    }

    public String getTeacher()
    {
        return teacher;
    }

    public void setTeacher(String teacher)
    {
        this.teacher = teacher;
    }

    /**
     * Returns the internal list itself rather than a copy, so adding to or removing from it
     * changes this object.
     */
    public List getExtraPairs()
    {
        return extraPairs;
    }

}
