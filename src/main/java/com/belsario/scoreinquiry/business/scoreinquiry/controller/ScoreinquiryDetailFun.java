/*
 * Drives a score-detail screen that steps through a list of courses passed in the launching
 * Intent's extras. initBundle copies the id, name and term arrays into parallel Vectors and reads
 * the start index into position. loadDetail then requests the detail for the id at position,
 * passing this activity as the callback. onCourseDetailLoaded stores the result and hands its
 * extra name/value pairs to the subclass, two per row, while showPrevious and showNext move
 * position and reload.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.controller;

import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.AppUtils;
import com.belsario.scoreinquiry.R;
import com.belsario.scoreinquiry.business.scoreinquiry.model.CourseScore;
import com.belsario.scoreinquiry.business.scoreinquiry.model.NameValuePair;
import com.belsario.scoreinquiry.business.scoreinquiry.callback.CourseDetailCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.callback.conn.GetScoreDetailConn;
import com.belsario.usercache.UserDatabase;

import java.util.Vector;

/**
 * 页面操作类
 * 
 */
public abstract class ScoreinquiryDetailFun extends AppBaseActivity implements
		CourseDetailCallback {

	/**
	 * 成绩ID列表
	 */
	private Vector scoreinquiryIdList = null;

	/**
	 * 课程名称列表
	 */
	private Vector courseNameList = null;
	private Vector termList = null;
	/**
	 * 当前的位置
	 */
	private int position = -1;

	/**
	 * Last detail delivered by onCourseDetailLoaded; each text getter returns an empty string
	 * while it is null.
	 */
	private CourseScore detail = null;

	/**
	 * 构造函数
	 */
	public ScoreinquiryDetailFun() {
		addActivity(this);
	}

	/**
	 * 加载当前位置的成绩详情
	 */
	protected void loadDetail(int pos) {
		// The request uses the position field, not the pos argument; showPrevious and showNext
		// update position before calling, so the two agree there.
		showDetailLoading();
		if (this.scoreinquiryIdList == null) {
			// On the first call the Vectors are built from the extras; without extras they stay
			// null and the size call below throws NullPointerException.
			initBundle();
			DebugLog.log("getScoreinquiryDetail", "size = "
					+ this.scoreinquiryIdList.size());
			updateNavButtons();
		} else {
			// 判断该条信息ID是否为空
			if ("".equals(scoreinquiryIdList.get(position))) {
				showError(getResources().getString(
						R.string.str_tv_get_nodata_err_text));
				resetView();
				return;
			}
		}
		UserDatabase db = UserDatabase.getInstance(this);
		db.loadUsers();
		// This check also covers the first-load path and whitespace-only ids, which the earlier
		// check does not see.
		if (scoreinquiryIdList.get(position) == null
				|| "".equals(((String) scoreinquiryIdList.get(position)).trim())) {
			resetView();
			showWarning(getResources().getString(
					R.string.str_tv_get_nodata_err_text));
		}else{
			// Results come back through onCourseDetailLoaded or onCourseDetailFailed, since this
			// activity is passed as the CourseDetailCallback.
			GetScoreDetailConn conn = new GetScoreDetailConn(this, this,
					(String) scoreinquiryIdList.get(position), AppUtils.getServerUrl(this)
							+ "/zfmobile_port/webservice/jw/EducationalPortXMLService");
		}

	}

	@Override
	public void onCourseDetailLoaded(CourseScore detail) {
		hideDetailLoading();

		// A null detail keeps the previous detail and views; only the loading indicator is hidden.
		if (detail != null) {
			this.detail = detail;
			resetView();
			if (detail.getExtraPairs() != null && detail.getExtraPairs().size() > 0) {

				for (int i = 0; i < detail.getExtraPairs().size(); i++) {
					DebugLog.log("getScoreinquiryDetailResponse", "item = "
							+ ((NameValuePair) detail.getExtraPairs().get(i))
									.getName()
							+ "value = "
							+ ((NameValuePair) detail.getExtraPairs().get(i))
									.getValue());
					// Pairs are laid out two per row: at each odd index the previous pair fills
					// the left half and the current one the right. With five pairs the rows are
					// (0,1), (2,3), then pair 4 alone.
					if (i % 2 == 1) {
						showDetailItem(
								((NameValuePair) detail.getExtraPairs().get(
										i - 1)).getName(),
								((NameValuePair) detail.getExtraPairs().get(
										i - 1)).getValue(),
								((NameValuePair) detail.getExtraPairs().get(i))
										.getName(),
								((NameValuePair) detail.getExtraPairs().get(i))
										.getValue(), true);
					} else {
						// An even index produces output only when it is the last pair of an odd
						// count; the right side is then blank and isShow is false.
						if (i + 1 == detail.getExtraPairs().size()) {
							showDetailItem(((NameValuePair) detail
									.getExtraPairs().get(i)).getName(),
									((NameValuePair) detail.getExtraPairs()
											.get(i)).getValue(), "", "", false);
						}
					}
				}
			}
		}

	}

	public abstract void hideDetailLoading();

	public abstract void updateNavButtons();

	public abstract void resetView();

	public abstract void showDetailLoading();

	public abstract void showDetailItem(String leftTitle, String leftInfo,
			String rightTitle, String rightInfo, boolean isShow);

	public abstract void showError(String text);

	public abstract void showWarning(String text);

	public abstract void showFailedState();

	@Override
	public void onCourseDetailFailed(String error) {
		showFailedState();
	}

	public void initBundle() {
		// Expects "idList", "nameList" and "xnList" string arrays and an int "pos"; the id array
		// sets the loop length, so the other two must be at least as long.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			scoreinquiryIdList = new Vector();
			courseNameList = new Vector();
			termList = new Vector();
			String[] scoreinquiryArr = bundle.getStringArray("idList");
			String[] courseNameArr = bundle.getStringArray("nameList");
			String[] xnArr = bundle.getStringArray("xnList");
			DebugLog.log("initBundle", "size = " + this.scoreinquiryIdList.size());
			for (int i = 0; i < scoreinquiryArr.length; i++) {
				this.scoreinquiryIdList.add(scoreinquiryArr[i]);
				this.courseNameList.add(courseNameArr[i]);
				this.termList.add(xnArr[i]);
				DebugLog.log("initBundle", "id = " + scoreinquiryArr[i]);
			}
			this.position = bundle.getInt("pos");
			DebugLog.log("initBundle", "AcoreinquiryDetailFun scoreinquiryIdList[" + this.position
					+ "]=" + this.scoreinquiryIdList.get(position) + "pos = "
					+ this.position);
		}
	}

	public void reloadDetail() {
		// Reloading leaves this screen through goBack; reloadCurrent is the method that fetches
		// again.
		goBack();
	}

	public void showPrevious() {
		if (this.position > 0) {
			this.position -= 1;
			this.loadDetail(position);
		}
		updateNavButtons();
	}

	public void showNext() {
		if (this.position < this.scoreinquiryIdList.size() - 1) {
			this.position += 1;
			this.loadDetail(position);
		}
		updateNavButtons();
	}

	/**
	 * 刷新当前项目。
	 */
	public void reloadCurrent() {
		this.loadDetail(position);
	}

	public boolean isFirst() {
		return position <= 0;
	}

	public boolean isLast() {
		return position >= scoreinquiryIdList.size() - 1;
	}

	/**
	 * 获取课程位置文本。
	 * 
	 * @return ${position + 1}/${size}
	 */
	public String getPositionText() {
		// Turns the zero-based position into one-based text, e.g. position 2 of 5 gives "3/5".
		String texts = (this.position + 1) + "/"
				+ this.scoreinquiryIdList.size();
		return texts;
	}

	/**
	 * 获取课程名称。
	 * 
	 * @return 课程名称
	 */
	public String getCourseName() {
		String name = "";
		if (detail != null) {
			DebugLog.log("getScorequiryName()",
					"nc = " + (String) this.courseNameList.get(position));
			// The name comes from the list passed in the extras, not from the loaded detail;
			// detail only decides whether it is shown.
			name = (String) this.courseNameList.get(position);
		}
		return name;
	}

	public String getTermText() {
		String name = "";
		if (detail != null) {
			DebugLog.log("getScorequiryXn()", "xn = " + (String) this.termList.get(position));
			String tempStr = (String) this.termList.get(position);
			// Splits the term at its last '-': "2019-2020-1" becomes "2019-2020", the year label,
			// "1", then the term label. A term without '-' makes substring(0, -1) throw.
			name+= tempStr.substring(0, tempStr.lastIndexOf("-")) + 
					getResources().getString(R.string.str_tv_scoreinquiry_search_xnStr)+
					tempStr.substring(tempStr.lastIndexOf("-")+1) +
					getResources().getString(R.string.str_tv_scoreinquiry_search_xqStr);
			
		}
		return name;
	}

	public String getCourseNumberText() {
		String texts = "";
		if (detail != null) {
			texts = (getResources()
					.getString(R.string.str_tv_curriculum_number))
					+ detail.getCourseCode();
		}
		return texts;
	}

	public String getCourseCharacterText() {
		String texts = "";
		if (detail != null) {
			texts = (getResources().getString(
					R.string.str_tv_curriculum_character))
					+ detail.getCourseNature();
		}
		return texts;
	}

	public String getTeacherText() {
		String texts = "";
		if (detail != null) {
			texts = (getResources().getString(R.string.str_tv_curriculum_teacher))
					+ detail.getTeacher();
		}
		return texts;
	}
}
