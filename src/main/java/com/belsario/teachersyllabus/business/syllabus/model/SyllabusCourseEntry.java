/*
 * Holds one timetable cell as public string fields, plus static helpers that work on lists of such
 * cells. getEntriesForDay filters the shared allEntries list by weekday, odd or even week type and
 * week list, then passes the result to sortByPeriod, which orders it by the first period number.
 * mergeByCourse groups a list by courseId through distinctCourseIds and folds each group into one
 * entry. In that entry, dayOfWeek, weeks and location hold '#'-terminated segments, one per source
 * entry, in the same order.
 */
package com.belsario.teachersyllabus.business.syllabus.model;

import com.belsario.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课表单元数据类
 */
public class SyllabusCourseEntry implements Serializable
{
	public SyllabusCourseEntry(){
		weekNumber = "";
		courseName	 = "";
		teacherName = "";
		courseId = "";
		classNumber = "";
		className = "";
		weekType = "";
		weeks = "";
		dayOfWeek = "";
		period = "";
		location = "";
		remark = "";
	}

	public String weekNumber;// 周次
	public String courseName;// 课程名称
	public String teacherName;// 教授老师姓名
	public String courseId;// 课程ID
	public String classNumber;// 班级编号
	public String className;// 班级名称
	public String weekType;// 周次类别：周、单周、双周
	public String weeks;// 周次，以逗号分隔
	public String dayOfWeek;// 星期几
	public String period;// 第几节（节次），以逗号分隔
	public String location;// 上课地点
	public String remark;// 备注

	/**
	 * Shared mutable list read by getEntriesForDay; every element is cast to SyllabusCourseEntry
	 * without a check.
	 */
	public static ArrayList allEntries = new ArrayList();

	/**
	 * The sort key is the first non-empty token of the comma-separated list, passed to
	 * CommonUtils.toInt, so ",3,4" uses "3". Null, empty or all-empty input falls back to "9999",
	 * which places such entries last.
	 */
	private static int scheduleCompareValue(String sche)
	{
		int cmpValue = 9999;

		String cmpStr = "9999";

		if (sche != null && !sche.equals(""))
		{
			String[] tmp = sche.split(",");

			if (tmp != null && tmp.length > 0)
			{
				for (int i = 0; i < tmp.length; i++)
				{
					if (!tmp[i].equals(""))
					{
						cmpStr = tmp[i];
						break;
					}
				}
			}
		}

		cmpValue = CommonUtils.toInt(cmpStr);

		return cmpValue;
	}

	/**
	 * 获取指定的dayOfWeek的所有课程Entry,并将其按照period从小到大顺序排序
	 */
	public static ArrayList getEntriesForDay(int day)
	{
		ArrayList courses = new ArrayList();

		courses.clear();

		for ( int i=0; i<allEntries.size(); i++ )
		{
			SyllabusCourseEntry cr = (SyllabusCourseEntry) allEntries.get(i);

			// The day is matched as its decimal text, so day 3 matches only a dayOfWeek of exactly
			// "3", not "03".
			String key = day + "";

			if (key.equals(cr.dayOfWeek)) // 等于指定日期则保存下来
			{
				String weekNumberStr = cr.weekNumber; // 当前周数
				String weekTypeStr   = cr.weekType;   // 课程类型：周、单周、双周

				boolean weekNumberIsDouble = false;   // 判断当前周是单周还是双周
				// Parity comes from the entry's own weekNumber, not from a parameter. For "8" only
				// "双周" and "周" entries pass, for "7" only "单周" and "周"; any other weekType is
				// dropped.
				if ( CommonUtils.toInt(weekNumberStr) % 2 == 0 )
				{
					weekNumberIsDouble = true;
				}

				boolean extracted = false;

				// 提取课程类型为"双周"、"单周"，并且以当前周数为双或单周的课程
				if ( "双周".equals(weekTypeStr) && weekNumberIsDouble )
				{
					extracted = true;
				}
				else if ( "单周".equals(weekTypeStr) && !weekNumberIsDouble )
				{
					extracted = true;
				}
				else if ( "周".equals(weekTypeStr) )
				{
					extracted = true;
				}

				// 只保留周次列表中包含当前周的课程
				if ( extracted )
				{
					String[] weeks = cr.weeks.split(",");

					if (weeks != null && weeks.length > 0)
					{
						int idx = 0;

						for (; idx < weeks.length; idx++)
						{
							// Exact string match: "3" is found in "1,3,5" but not in "1, 3, 5".
							if (weekNumberStr.equals(weeks[idx]))
							{
								break;
							}
						}

						if (idx < weeks.length) // 课程所指定的周数才会被保存下来
						{
							courses.add(cr);
						}
					}
				}
			}
		}

		// sortByPeriod returns null for an empty list, so this returns null when nothing matches.
		return sortByPeriod(courses);
	}

	/**
	 * Keeps ids in first-appearance order using a linear search; every courseId must be non-null.
	 */
	public static ArrayList distinctCourseIds(ArrayList courses)
	{
		ArrayList courseIds = new ArrayList();

		courseIds.clear();

		for ( int i=0; i<courses.size(); i++ )
		{
			String curCourseId = ((SyllabusCourseEntry)courses.get(i)).courseId;

			int idx = 0;

			for ( ; idx<courseIds.size(); idx++ )
			{
				if ( curCourseId.equals(courseIds.get(idx)))
				{
					break;
				}
			}

			if ( idx >= courseIds.size() ) // 没有找到此 CourseId，则保存之
			{
				courseIds.add(curCourseId);
			}
		}

		return courseIds;
	}

	/**
	 * Selection sort in place; the given list is also the return value. Keys are recomputed for
	 * each comparison, and only a strictly smaller key replaces the current minimum. Null or empty
	 * input gives null.
	 */
	public static ArrayList sortByPeriod(ArrayList courses)
	{
		if( (courses != null) && (courses.size() > 0))
		{
			int count = courses.size();
			for( int i=0; i<count; i++)
			{
				int min = i;
				for( int j=i+1; j<count; j++)
				{
					int min_scheValue = SyllabusCourseEntry.scheduleCompareValue( ((SyllabusCourseEntry)courses.get(min)).period );
					int cur_scheValue = SyllabusCourseEntry.scheduleCompareValue( ((SyllabusCourseEntry)courses.get(j)).period );

					min = ( (cur_scheValue < min_scheValue) ? j : min );
				}

				if( min != i)
				{
					SyllabusCourseEntry tmp = (SyllabusCourseEntry)courses.get(i);
					courses.set(i, (SyllabusCourseEntry)courses.get(min));
					courses.set(min, tmp);
				}
			}

			return courses;
		}

		return null;
	}

	public static ArrayList mergeByCourse(ArrayList courses)
	{
		ArrayList mergedCourses = new ArrayList();
		mergedCourses.clear();

		ArrayList courseIds = distinctCourseIds(courses); // 在同一天,每个CourseId只应该出现一次

		for ( int i=0; i<courseIds.size(); i++ )
		{
			String courseId = (String)courseIds.get(i);

			SyllabusCourseEntry myCourse = new SyllabusCourseEntry();

			for ( int j=0; j<courses.size(); j++ )
			{
				if ( courseId.equals(((SyllabusCourseEntry)courses.get(j)).courseId ) )
				{
					SyllabusCourseEntry tmpCe = ((SyllabusCourseEntry)courses.get(j));

					// An empty courseId means nothing has been copied yet; if the group's id is
					// itself empty, the fields are recopied on every match.
					if ( myCourse.courseId.equals("") ) // 只从第一条匹配记录复制基本信息
					{
						myCourse.weekNumber  = tmpCe.weekNumber;
						myCourse.courseName  = tmpCe.courseName;
						myCourse.teacherName = tmpCe.teacherName;
						myCourse.courseId    = tmpCe.courseId;
						myCourse.classNumber = tmpCe.classNumber;
						myCourse.className = tmpCe.className;
					}

					int wickDayOfWeek = 0;

					if ( CommonUtils.isEmpty(tmpCe.dayOfWeek))
					{
						wickDayOfWeek = 0; // 默认给它一个无效值
					}
					else
					{
						wickDayOfWeek = CommonUtils.toInt(tmpCe.dayOfWeek);
					}

					// An empty dayOfWeek becomes "*" so the segments stay aligned with those in
					// weeks and location.
					myCourse.dayOfWeek += (CommonUtils.isEmpty(tmpCe.dayOfWeek)?"*":tmpCe.dayOfWeek) + "#";

					String weekdayName = CommonUtils.getWeekdayName(wickDayOfWeek);
					if(weekdayName.equals(""))
					{
						weekdayName = "周  ";
					}

					String curWeeks = tmpCe.weeks==null?"":tmpCe.weeks;

					// An empty weeks string splits into one empty token, giving "[第周]". "1,2,3,16"
					// gives "1-16", because only the first and last tokens are used.
					String[] curWeekss = curWeeks.split(",");
					String myWeeks = "  ";
					if ( curWeekss != null && curWeekss.length > 0 )
					{
						if ( curWeekss.length == 1 )
						{
							myWeeks = curWeekss[0];
						}
						else
						{
							myWeeks = curWeekss[0] + "-" + curWeekss[curWeekss.length-1];
						}
					}

					String weekTypeStr = "";

					if ( "双周".equals(tmpCe.weekType) || "单周".equals(tmpCe.weekType) )
					{
						weekTypeStr = "/" + tmpCe.weekType;
					}

					// Example: period "1,2", weeks "1,3,5" and weekType "单周" append the weekday
					// name followed by "第1,2节  [第1-5周/单周]#".
					myCourse.weeks += weekdayName + "第" + tmpCe.period + "节  " +
							          "[第" + myWeeks + "周" + weekTypeStr + "]" + "#";

					String myLocation = tmpCe.location;
					if ( CommonUtils.isEmpty(myLocation) )
					{
						myLocation = "  ";
					}

					myCourse.location += myLocation + "#";

				}
			}

			mergedCourses.add(myCourse);
		}

		return mergedCourses;
	}
}
