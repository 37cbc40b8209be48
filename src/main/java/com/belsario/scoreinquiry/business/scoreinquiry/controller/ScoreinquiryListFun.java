/*
 * Backs a score-list screen whose lists mix CourseScore rows with term header entries. loadTerms
 * and loadCourseList start web-service requests with this activity as the callback.
 * onExamListLoaded keeps the exam list in termItems, and onScoreListLoaded sets displayList, fills
 * courseBeans and turns headers into labels for the subclass. The first score list after
 * loadCourseList is also cached in allItems; filterCourses searches that cache and feeds the
 * result back through onScoreListLoaded. The index getters read displayList or termItems, and
 * openDetail hands the courses of displayList to the detail page.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.controller;

import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.AppUtils;
import com.belsario.scoreinquiry.R;
import com.belsario.scoreinquiry.business.scoreinquiry.model.CourseScore;
import com.belsario.scoreinquiry.business.scoreinquiry.callback.ExamListCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.callback.ScoreListCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.callback.conn.GetGradeExamListConn;
import com.belsario.scoreinquiry.business.scoreinquiry.callback.conn.GetScoreListConn;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryDetailPage;
import com.belsario.usercache.UserDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class ScoreinquiryListFun extends AppBaseActivity implements
		ExamListCallback, ScoreListCallback {
	/**
	 * Full score list kept as the source for filtering; it is only replaced while
	 * mNeedRefreshCache is set.
	 */
	private List allItems = null;
	/**
	 * Whatever list onScoreListLoaded last received, full or filtered; the position-based getters
	 * and openDetail index into it.
	 */
	private List displayList = null;
	// 存储成绩名称ID及考试时间的链表
	private List termItems = null;
	// 过滤后的CourseBean
	private List filteredList = null;
	private List courseBeans = new ArrayList();
	private List courseNames = new ArrayList();
	/**
	 * Set by loadCourseList so that the next list onScoreListLoaded receives is cached in
	 * allItems; it is cleared as soon as that happens.
	 */
	private boolean mNeedRefreshCache = false;
	// 构造函数
	public ScoreinquiryListFun() {
		addActivity(this);
	}

	public abstract void hideListLoading();

	public abstract void showTermList();

	public abstract void showCourseList();

	public abstract void refreshView();

	public abstract void showListLoading();

	public String getCourseId(int pos) {
		if (displayList != null && displayList.size() > 0) {
			// A header position returns "" instead of failing the cast; an index past the end
			// still throws.
			if (displayList.get(pos) instanceof CourseScore) {
				return ((CourseScore) displayList.get(pos))
						.getId();
			}
		}
		return "";
	}

	public void setCourseId(int pos, String id) {
		if (displayList != null && displayList.size() > 0) {
			if (displayList.get(pos) instanceof CourseScore) {
				((CourseScore) displayList.get(pos)).setId(id);
			}
		}
	}

	public abstract void setItemDivider(int pos, boolean isVisible);

	@Override
	public void onScoreListLoaded(List items) {
		hideListLoading();
		if (mNeedRefreshCache) {
			mNeedRefreshCache = false;
			allItems = items;
		}
		this.displayList = items;
		if (items != null) {
			if (courseBeans != null) {
				courseBeans.clear();
			}
			if (courseNames != null) {
				courseNames.clear();
			}
			int count = items.size();
			for (int i = 0; i < count; i++) {
				if (items.get(i) instanceof CourseScore) {
					CourseScore cb = (CourseScore) items
							.get(i);
					courseBeans.add(cb);
					// Every course except the final list entry gets a divider.
					setItemDivider(i, i != count - 1);
				} else {
					String str = items.get(i).toString();
					// A header such as "2019-2020-1" is split at its last '-' into year
					// "2019-2020" and term "1", then rebuilt with the year and term labels; a
					// header without '-' throws.
					String schoolYear = str.substring(0, str.lastIndexOf("-"));
					String term = str.substring(str.lastIndexOf("-") + 1);
					str = schoolYear
							+ getResources()
									.getString(
											R.string.str_tv_scoreinquiry_search_xnStr)
							+ term
							+ getResources()
									.getString(
											R.string.str_tv_scoreinquiry_search_xqStr);
					addHeaderItem(str);
				}
			}
		}
		showCourseList();
	}

	public abstract void addHeaderItem(String item);

	public String getCourseName(int pos) {
		if (displayList != null && displayList.size() > 0) {
			if (displayList.get(pos) instanceof CourseScore) {
				return ((CourseScore) displayList.get(pos))
						.getCourseName();
			}
		}
		return "";
	}

	/**
	 * 由成绩考试信息查询得到相关信息
	 * 
	 * @param items
	 *            成绩考试信息列表
	 */
	@Override
	public void onExamListLoaded(List items) {
		hideListLoading();
		this.termItems = items;
		if (items != null) {
			int count = items.size();
			for (int i = 0; i < count; i++) {
				if (items.get(i) instanceof CourseScore) {
					// Only the final entry is marked last; headers are passed on as their toString
					// text without reformatting.
					setItemLast(i, i == count - 1);
				} else {
					addTermHeaderItem(items.get(i).toString());
				}
			}
		}
		showTermList();
	}

	public abstract void addTermHeaderItem(String items);

	public abstract void setItemLast(int pos, boolean isLast);

	public String getCourseCode(int pos) {
		if (displayList != null && displayList.size() > 0) {
			if (displayList.get(pos) instanceof CourseScore) {
				// Returns the semester, which openDetail sends as the term list; the detail page's
				// getTermText expects it to contain '-'.
				return ((CourseScore) displayList.get(pos))
						.getSemester();
			}
		}
		return "";

	}

	public String getNameLabel(int pos) {
		if (displayList != null && displayList.size() > 0) {
			if (displayList.get(pos) instanceof CourseScore) {
				return getResources().getString(
						R.string.str_tv_scoreinquiry_search_name)
						+ ((CourseScore) displayList.get(pos))
								.getScore();
			}
		}
		return "";
	}

	protected void filterCourses(String filterText) {
		// An empty filter replays the cached term list and full score list through the load
		// callbacks, restoring the unfiltered views.
		if ("".equals(filterText)) {
			try {
				onExamListLoaded(this.termItems);// 层次 ，要在用第二个前先调
				onScoreListLoaded(this.allItems);// 用第二个
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {

			// With no cached full list yet there is nothing to filter and the view stays as it is.
			if (this.allItems != null) {
				filteredList = new ArrayList();
				for (int i = 0; i < allItems.size(); i++) {
					if (allItems.get(i) instanceof CourseScore) {
						// Case-sensitive substring match on the course name; non-course entries
						// are kept for now so the next pass can decide on them.
						if (-1 != ((CourseScore) allItems
								.get(i)).getCourseName().indexOf(filterText)) {
							filteredList.add(allItems.get(i));
						}
					} else {
						filteredList.add(allItems.get(i));
					}
				}
				List lll = new ArrayList();
				lll.clear();

				// Keeps a header only when a course follows it, together with every course up to
				// the next non-course entry. From [H1, A, B, H2, C] with filter "A", the first
				// pass gives [H1, A, H2] and this pass gives [H1, A]. Only String headers pass the
				// test.
				for (int i = 0; i < filteredList.size(); i++) {
					Object obj1 = filteredList.get(i);
					Object obj2;
					if (i + 1 < filteredList.size())
						obj2 = filteredList.get(i + 1);
					else {
						obj2 = null;
					}
					if (obj1 != null && obj2 != null && (obj1 instanceof String)
							&& (obj2 instanceof CourseScore)) {
						lll.add(obj1);
						int k = i + 1;
						while (obj2 != null && obj2 instanceof CourseScore) {
							lll.add(obj2);
							k++;
							if (k < filteredList.size())
								obj2 = filteredList.get(k);
							else {
								obj2 = null;
							}

						}
						// Moves i to the last course of the group, so the loop's i++ lands on the
						// next header.
						i = k - 1;
					}
				}

				
				filteredList.clear();
				filteredList.addAll(lll);
				try {
					onScoreListLoaded(filteredList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public String getCreditHourLabel(int pos) {
		if (displayList != null && displayList.size() > 0) {
			if (displayList.get(pos) instanceof CourseScore) {
				return getResources().getString(
						R.string.str_tv_scoreinquiry_search_creditHour)
						+ ((CourseScore) displayList.get(pos))
								.getCredit();
			}
		}
		return "";
	}

	public void openDetail(String id) {
		if (displayList != null) {
			List lid = new ArrayList();
			List lcname = new ArrayList();
			List lxn = new ArrayList();
			for (int i = 0; i < displayList.size(); i++) {
				if (displayList.get(i) instanceof CourseScore) {
					// Only course rows are collected, so these indices skip headers and match the
					// detail page's position.
					lid.add(getCourseId(i));
					lcname.add(getCourseName(i));
					lxn.add(getCourseCode(i));
				}
			}

			String idList[] = new String[lid.size()];
			String nameList[] = new String[lcname.size()];
			String xnList[] = new String[lxn.size()];
			int pos = -1;
			for (int i = 0; i < lid.size(); i++) {
				// Keeps the index of the last course whose id equals id; -1 means no match and no
				// page is opened.
				pos = id.equals((String) lid.get(i)) ? i : pos;
				// Ids containing '*' are sent as empty strings, which the detail page treats as
				// having no data.
				if (((String) lid.get(i)).indexOf("*") != -1)
					idList[i] = "";
				else
					idList[i] = (String) lid.get(i);
				nameList[i] = (String) lcname.get(i);
				xnList[i] = (String) lxn.get(i);
			}
			DebugLog.log("gotoScoreinquiryDetail", "idLength = " + idList.length);
			DebugLog.log("gotoScoreinquiryDetail", "pos = " + pos);
			if (pos != -1) {
				Intent itnt = new Intent(this, ScoreinquiryDetailPage.class);
				itnt.putExtra("idList", idList);
				itnt.putExtra("nameList", nameList);
				itnt.putExtra("xnList", xnList);
				itnt.putExtra("pos", pos);
				startActivity(itnt);
			}
		}
	}

	public String getTermCourseName(int pos) {
		if (termItems != null && termItems.size() > 0) {
			if (termItems.get(pos) instanceof CourseScore) {
				return ((CourseScore) termItems.get(pos))
						.getCourseName();
			}
		}
		return "";
	}

	public String getTermText(int pos) {
		if (termItems != null && termItems.size() > 0) {
			if (termItems.get(pos) instanceof CourseScore) {
				return ((CourseScore) termItems
						.get(pos)).getYear()
						+ getResources().getString(
								R.string.str_tv_scoreinquiry_search_xnStr)
						+ ((CourseScore) termItems.get(pos))
								.getTerm()
						+ getResources().getString(
								R.string.str_tv_scoreinquiry_search_xqStr);
			}
		}
		return "";
	}

	public String getTermNameText(int pos) {

		if (termItems != null && termItems.size() > 0) {
			if (termItems.get(pos) instanceof CourseScore) {
				return getResources().getString(
						R.string.str_tv_scoreinquiry_search_name)
						+ ((CourseScore) termItems.get(pos))
								.getScore();
			}
		}
		return "";
	}

	/**
	 * 获取课程信息
	 * 
	 * 
	 */
	public void loadCourseList() {
		DebugLog.log("ScoreinquiryListFun", "getScoreinquiryList()");
		// Fetches only while the cache is empty; once allItems is filled, later calls do nothing.
		if (allItems == null || allItems.size() <= 0) {
			this.mNeedRefreshCache = true;
			UserDatabase db = UserDatabase.getInstance(this);
			db.loadUsers();
			GetScoreListConn conn = new GetScoreListConn(this, this, AppUtils.getServerUrl(this)
					+ "/zfmobile_port/webservice/jw/EducationalPortXMLService");
		}
	}

	protected void loadTerms() {
		showListLoading();
		GetGradeExamListConn cconn = new GetGradeExamListConn(this, this, AppUtils
				.getServerUrl(this)
				+ "/zfmobile_port/webservice/jw/EducationalPortXMLService");

	}

	protected void reloadTerms() {
		loadTerms();
	}

	public void reload() {
		this.goBack();
	}

	@Override
	public void onExamListFailed(String error) {
		// A failed exam list still goes on to load the score list.
		loadCourseList();
	}

	@Override
	public void onScoreListFailed(String error) {
		refreshView();
	}

	public List getCourseBeans() {
		return courseBeans;
	}

	public List getCourseNames() {
		// courseNames is cleared only in onScoreListLoaded, so each call here appends the names in
		// courseBeans again.
		for (int i = 0; i < courseBeans.size(); i++) {
			courseNames
					.add(((CourseScore) courseBeans
							.get(i)).getCourseName());
		}
		return courseNames;
	}

}
