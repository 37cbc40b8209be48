/*
 * Drives an exam-schedule screen whose content depends on the user's role: students see three exam
 * types and teachers see three arrangement types, each shown as one tab indexed 0 to 2.
 * loadCurrentType maps the selected tab index to a type number. It then either replays that type's
 * cached list or shows a loading view and starts a request task, handing it this activity. That
 * task's results come back through onExamsLoaded or onTypedLoaded, which cache the list, move the
 * index to match the data and hand a list adapter to the subclass through the abstract display
 * hooks.
 */
package com.belsario.examarrange.business.examarrange.controller;

import android.widget.BaseAdapter;

import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.examarrange.business.AppBaseActivity;
import com.belsario.examarrange.business.examarrange.model.ExamInfo;
import com.belsario.examarrange.business.examarrange.model.ExamArrangement;
import com.belsario.examarrange.business.examarrange.service.ExamListCallback;
import com.belsario.examarrange.business.examarrange.service.TypedArrangeCallback;
import com.belsario.examarrange.business.examarrange.service.request.ExamArrangeTask;
import com.belsario.examarrange.business.examarrange.service.request.TeacherSuperviseTask;
import com.belsario.examarrange.business.examarrange.view.adapter.StudentExamAdapter;
import com.belsario.examarrange.business.examarrange.view.adapter.TeacherExamAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ExamarrangeFun extends AppBaseActivity implements
		ExamListCallback, TypedArrangeCallback {

	/**
	 * Student caches, one per exam type 1 to 3; null means the type has not been fetched yet and
	 * makes loadCurrentType start a request.
	 */
	private List firstTypeList = null;// 正考
	private List secondTypeList = null;// 补考
	private List thirdTypeList = null;// 毕业清考

	/**
	 * Teacher caches for types 2, 3 and 4, filled by onTypedLoaded.
	 */
	private List teacherSecondList = null;// 带课班级考试安排
	private List teacherThirdList = null;// 监考安排
	private List teacherFourthList = null;// 主巡考安排

	/**
	 * Zero-based selected tab: a student's type number is currentIndex + 1 and a teacher's is
	 * currentIndex + 2.
	 */
	private int currentIndex = 0;

	private List studentTypes = null;

	private List teacherTypes = null;

	public ExamarrangeFun() {
		super();
		addActivity(this);
	}

	@Override
	public void onExamsLoaded(List arrangesList) {
		hideLoading();
		if (arrangesList == null) {
			showError(null);
		} else if (arrangesList != null && arrangesList.size() == 0) {
			showEmpty();
		} else {
			if (arrangesList.size() != 0) {
				// The type is taken from the first item only and assumed to hold for the whole
				// list; a non-numeric value makes parseInt throw.
				int lx = Integer.parseInt(((ExamInfo) arrangesList
						.get(0)).getLx());
				// An lx of 0 or less displays nothing, while an lx above 3 moves the index and is
				// displayed but is not cached by the switch.
				if (lx - 1 >= 0) {
					setCurrentIndex(lx - 1);
					switch (lx) {
					case 1:
						firstTypeList = arrangesList;
						break;
					case 2:
						secondTypeList = arrangesList;
						break;
					case 3:
						thirdTypeList = arrangesList;
						break;
					}
					StudentExamAdapter mAdapter = new StudentExamAdapter(this);
					for (int i = 0; i < arrangesList.size(); i++) {
						mAdapter.addItem((ExamInfo) arrangesList
								.get(i));
					}
					showAdapter(mAdapter);
				}
			}
		}
	}

	public void setCurrentIndex(int currentPosition) {
		this.currentIndex = currentPosition;
	}

	@Override
	public void onTypedLoaded(int type, List arrangesList) {
		hideLoading();
		if (arrangesList == null) {
			showError(null);
		} else if (arrangesList != null && arrangesList.size() == 0) {
			showEmpty();
		} else {
			if (arrangesList.size() != 0) {
				// Teacher types start at 2, so type 3 selects index 1; a type below 2 returns with
				// loading already hidden and no adapter shown.
				if (type - 2 >= 0) {
					setCurrentIndex(type - 2);
				} else {
					return;
				}
				switch (type) {
				case 3:
					teacherThirdList = arrangesList;
					break;
				case 2:
					teacherSecondList = arrangesList;
					break;
				case 4:
					teacherFourthList = arrangesList;
					break;
				}
				TeacherExamAdapter mAdapter = new TeacherExamAdapter(this);
				for (int i = 0; i < arrangesList.size(); i++) {
					mAdapter.addItem((ExamArrangement) arrangesList
							.get(i));
				}
				showAdapter(mAdapter);
			}
		}
	}

	@Override
	public void onTypedError(String errMsg) {
		showToast(this, errMsg);
		showError(errMsg);
	}

	@Override
	public void onExamsError(String errMsg) {
		showToast(this, errMsg);
		showError(errMsg);
	}

	/* 初始化考试类型 */
	public void initTypes() {
		// Only the current role's list is built and the other stays null, so getTypeCount and
		// getTypeLabel must not run before this.
		if (isStudent()) {
			studentTypes = new ArrayList();
			ExamType formalExam = new ExamType(1, "正考");
			ExamType delayExam = new ExamType(2, "补考");
			ExamType endExam = new ExamType(3, "毕业清考");
			studentTypes.add(formalExam);
			studentTypes.add(delayExam);
			studentTypes.add(endExam);
		} else {
			teacherTypes = new ArrayList();
			ExamType classArrange = new ExamType(2, "带课班级考试安排");
			ExamType pollExam = new ExamType(3, "监考安排");
			ExamType lookExam = new ExamType(4, "主巡考安排");
			teacherTypes.add(classArrange);
			teacherTypes.add(pollExam);
			teacherTypes.add(lookExam);
		}
		// Tab-building failures are printed and swallowed, so a broken tab setup does not stop the
		// screen.
		try {
			buildTypeTabs();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* 加载界面数据 */
	protected void loadCurrentType() {
		hideLoading();
		String serverURL = AppUtils
				.getServerUrl(this);
		serverURL = serverURL
				+ "/zfmobile_port/webservice/jw/EducationalPortXMLService";
		if (isStudent()) {
			// Example: a student on the second tab has currentIndex 1, giving index 2, so
			// secondTypeList is checked and a request for type 2 is made if it is null.
			int index = getCurrentIndex() + 1;
			switch (index) {
			case 1:
				if (firstTypeList == null) {
					showLoadingView();
					// The task receives this activity, which implements the callback interfaces
					// that receive its result or error.
					new ExamArrangeTask(this, 1, this,
							serverURL);
				} else {
					try {
						hideLoading();
						// A cached list is re-rendered through the same callback path, with no new
						// request.
						onExamsLoaded(firstTypeList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 2:
				if (secondTypeList == null) {
					showLoadingView();
					new ExamArrangeTask(this, 2, this,
							serverURL);
				} else {
					try {
						hideLoading();
						onExamsLoaded(secondTypeList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 3:
				if (thirdTypeList == null) {
					showLoadingView();
					new ExamArrangeTask(this, 3, this,
							serverURL);
				} else {
					try {
						hideLoading();
						onExamsLoaded(thirdTypeList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
		} else {
			// Example: a teacher on the second tab has currentIndex 1, giving type 3, which maps
			// to teacherThirdList.
			int index = getCurrentIndex() + 2;
			switch (index) {
			case 2:
				if (teacherSecondList == null) {
					showLoadingView();
					new TeacherSuperviseTask(this, 2, this,
							serverURL);
				} else {
					try {
						hideLoading();
						// getCurrentIndex() + 2 equals index here, so the cached list is replayed
						// with its own type number.
						onTypedLoaded(getCurrentIndex() + 2, teacherSecondList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 3:
				if (teacherThirdList == null) {
					showLoadingView();
					new TeacherSuperviseTask(this, 3, this,
							serverURL);
				} else {
					try {
						hideLoading();
						onTypedLoaded(getCurrentIndex() + 2, teacherThirdList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 4:
				if (teacherFourthList == null) {
					showLoadingView();
					new TeacherSuperviseTask(this, 4, this,
							serverURL);
				} else {
					try {
						hideLoading();
						onTypedLoaded(getCurrentIndex() + 2, teacherFourthList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}
	}

	protected void reload() {
		loadCurrentType();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	/** 获取考试安排类型总数 */
	public int getTypeCount() {
		// Relies on initTypes having filled the list for the current role.
		if (isStudent()) {
			return studentTypes.size();
		} else {
			return teacherTypes.size();
		}
	}

	/** 当前用户是否为学生 */
	public boolean isStudent() {
		// True only when the stored user type equals the string "XS"; every role-dependent branch
		// in these classes goes through this check.
		return "XS".equals(UserInfo.init(this).getUserType());
	}

	public String getTypeLabel(int index) {
		if (isStudent()) {
			return ((ExamType) studentTypes.get(index)).getTypeName();
		} else {
			return ((ExamType) teacherTypes.get(index)).getTypeName();
		}
	}

	public abstract void hideLoading();

	public abstract void buildTypeTabs();

	public abstract void showAdapter(BaseAdapter adapter);

	public abstract void showError(String msg);

	public abstract void showEmpty();

	public abstract void showLoadingView();

}
