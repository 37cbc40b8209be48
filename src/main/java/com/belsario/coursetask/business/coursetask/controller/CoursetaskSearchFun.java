/*
 * Base logic for the course search filter screen. Most load methods either rebuild a
 * ConditionAdapter from a cached DictionaryStore or start a request. That request's callback
 * caches the store, lists the names and passes the adapter to a subclass show method. The subclass
 * reports picks through the index setters, and the name and code getters turn those indexes into
 * values, with -1 meaning nothing picked. submitSearch checks the values before starting
 * CoursetaskResultPage, and the getSelected methods suggest default rows by matching UserInfo
 * values with findIndex.
 */
package com.belsario.coursetask.business.coursetask.controller;

import android.content.Intent;
import android.widget.Toast;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.model.DictionaryStore;
import com.belsario.coursetask.business.coursetask.model.NameCodePair;
import com.belsario.coursetask.business.coursetask.service.CollegeListCallback;
import com.belsario.coursetask.business.coursetask.service.DirectionListCallback;
import com.belsario.coursetask.business.coursetask.service.GradeListCallback;
import com.belsario.coursetask.business.coursetask.service.MajorListCallback;
import com.belsario.coursetask.business.coursetask.service.impl.CollegeListRequest;
import com.belsario.coursetask.business.coursetask.service.impl.DirectionListRequest;
import com.belsario.coursetask.business.coursetask.service.impl.GradeListRequest;
import com.belsario.coursetask.business.coursetask.service.impl.MajorListRequest;
import com.belsario.coursetask.business.coursetask.view.CoursetaskResultPage;
import com.belsario.coursetask.business.coursetask.view.adapter.ConditionAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 课表查询条件筛选
 * 
 */
public abstract class CoursetaskSearchFun extends AppBaseActivity implements
		GradeListCallback, CollegeListCallback, MajorListCallback,
		DirectionListCallback {

	// 学院列表
	private DictionaryStore instituteOptions = null;

	// 专业列表
	private DictionaryStore majorOptions = null;

	//专业方向列表
	private DictionaryStore directionOptions=null;

	// 年级列表
	private DictionaryStore gradeOptions = null;

	// 学期列表
	private String[] termNames = null;

	/**
	 * Picked rows; -1 means none, and the name and code getters return an empty string for it.
	 */
	private int instituteIndex = -1;

	private int majorIndex = -1;

	private int directionIndex =-1;

	private int gradeIndex = -1;

	private int semesterIndex = -1;

	/**
	 * Only stored and returned; nothing else here reads it.
	 */
	private int yearIndex = -1;

	/**
	 * Sent to the result page as the "title" extra.
	 */
	protected String pageTitle = "";

	/* 构造函数 */
	public CoursetaskSearchFun() {
		super();

		// 添加到Activity栈
		addActivity(this);
	}

	public abstract void showGrades(ConditionAdapter adapter);

	public abstract void showMajors(ConditionAdapter adapter);

	public abstract void showDirections(ConditionAdapter adapter);

	public abstract void showSemesters(ConditionAdapter adapter);

	public abstract void showInstitutesError();

	public abstract void showGradesError();

	public abstract void showMajorsError();

	public abstract void showDirectionsError();

	public abstract void onResult(ConditionAdapter adapter);

	public abstract void showProgress();

	public abstract void dismissProgress();

	/**
	 * Zero when the store or its list is missing; the name and code getters use these counts as
	 * their upper bound.
	 */
	public int getInstituteCount() {
		return (instituteOptions != null ? (instituteOptions.getColleges() != null ? instituteOptions.getColleges().size() : 0)
				: 0);
	}

	public int getMajorCount() {
		return (majorOptions != null ? (majorOptions.getMajors() != null ? majorOptions.getMajors().size() : 0)
				: 0);
	}

	public int getDirectionCount() {
		return (directionOptions != null ? (directionOptions.getDirections() != null ? directionOptions.getDirections().size() : 0)
				: 0);
	}


	public int getGradeCount() {
		return (gradeOptions != null ? (gradeOptions.getGrades() != null ? gradeOptions.getGrades()
				.size() : 0) : 0);
	}

	public int getSemesterCount() {
		return (termNames != null ? termNames.length : 0);
	}

	public int getYearIndex() {
		return yearIndex;
	}

	public int getInstituteIndex() {
		return instituteIndex;
	}

	public int getMajorIndex() {
		return majorIndex;
	}

	public int getGradeIndex() {
		return gradeIndex;
	}

	public void setYearIndex(int yearIndex) {
		this.yearIndex = yearIndex;
	}

	public void setInstituteIndex(int instituteIndex) {
		this.instituteIndex =instituteIndex;
	}

	public void setMajorIndex(int majorIndex) {
		this.majorIndex = majorIndex;
	}

	public  void setDirectionIndex(int directionIndex){
		this.directionIndex=directionIndex;
	}


	public void setGradeIndex(int gradeIndex) {
		this.gradeIndex = gradeIndex;
	}

	public void setSemesterIndex(int semesterIndex) {
		this.semesterIndex = semesterIndex;
	}


	public void retry() {
		goBack();
	}

	/**
	 * Returns an empty string for -1 or for an index past the end, for example index 4 with 4
	 * colleges.
	 */
	public String getInstituteName(int position) {
		if (position == -1 || position >= getInstituteCount()) {
			return "";
		}

		return ((NameCodePair) instituteOptions.getColleges().get(position))
				.getName();
	}


	@Override
	public void onColleges(DictionaryStore data) {
		// Progress is dismissed before the null check, so a null reply still hides it but leaves
		// the cache and list unchanged.
		dismissProgress();
		if (data == null) {
			return;
		}

		instituteOptions = data;


		ConditionAdapter adapter = new ConditionAdapter(this);
		for (int i = 0; i < data.getColleges().size(); i++) {
			adapter.addItem(((NameCodePair) data.getColleges().get(i)).getName());
		}
		// Colleges go to onResult rather than a show method; loadInstitutes uses the same path for
		// cached data.
		onResult(adapter);
	}

	public String getInstituteCode(int position) {
		if (position == -1 || position >= getInstituteCount()) {
			return "";
		}

		return ((NameCodePair) instituteOptions.getColleges().get(position))
				.getCode();
	}

	@Override
	public void onMajors(DictionaryStore data) {
		dismissProgress();
		if (data == null) {
			return;
		}

		// Cached so loadMajors can rebuild the list without a request until resetMajors clears it.
		majorOptions = data;
		
		ConditionAdapter adapter = new ConditionAdapter(this);
		for (int i = 0; i < data.getMajors().size(); i++) {
			adapter.addItem(((NameCodePair) data.getMajors().get(i)).getName());
		}
		showMajors(adapter);
	}

	/**
	 * An empty code shows a single "all" row. With no cache a MajorListRequest starts without
	 * showing progress, and the reply arrives in onMajors. With a cache, the list is only rebuilt
	 * when the code equals the one for the current institute pick; otherwise nothing is shown.
	 */
	protected void loadMajors(String instituteCode) {
		
		if ("".equals(instituteCode)) {
			
			ConditionAdapter adapter = new ConditionAdapter(this);
			
			adapter.addItem(getString(R.string.str_tv_all_text));
			showMajors(adapter);
			
		}else {
			
			if (majorOptions == null) {

				new MajorListRequest(instituteCode,
						this, AppUtils.getServerUrl(this)
								+ "/zfmobile_port/webservice/jw/EducationalPortXMLService");
				
			}else {
				
				if(instituteCode.equals(getInstituteCode(getInstituteIndex()))){
					
					ConditionAdapter adapter = new ConditionAdapter(this);
					
					// If the "all" label ends with the code, the cache is dropped and an empty
					// list is shown instead.
					if(!getString(R.string.str_tv_all_text).endsWith(instituteCode)){
						
						for (int i = 0; i < majorOptions.getMajors().size(); i++) {
							adapter.addItem(((NameCodePair) majorOptions.getMajors().get(i)).getName());
						}
						showMajors(adapter);
						
					}else {
						
						majorOptions=null;
						showMajors(adapter);
					}
					
					
				}
			}
		}

		
	}

	public String getGradeName(int position) {
		if (position == -1 || position >= getGradeCount()) {
			return "";
		}

		// Grades are plain strings, not NameCodePair items.
		return (String) gradeOptions.getGrades().get(position);
	}


	@Override
	public void onGrades(DictionaryStore data) {
		dismissProgress();
		if (data == null) {
			return;
		}

		gradeOptions = data;


		ConditionAdapter adapter = new ConditionAdapter(this);
		for (int i = 0; i < data.getGrades().size(); i++) {
			adapter.addItem((String) data.getGrades().get(i));
		}
		showGrades(adapter);
	}

	public String getMajorName(int position) {
		if (position == -1 || position >= getMajorCount()) {
			return "";
		}

		return ((NameCodePair) majorOptions.getMajors().get(position))
				.getName();
	}

	public String getDirectionName(int position) {
		if (position == -1 || position >= getDirectionCount()) {
			return "";
		}

		return ((NameCodePair) directionOptions.getDirections().get(position))
				.getName();
	}


	public String getSemesterName(int position) {
		if (position == -1 || position >= getSemesterCount()) {
			return "";
		}

		return termNames[position];
	}


	public String getMajorCode(int position) {
		if (position == -1 || position >= getMajorCount()) {
			return "";
		}

		return ((NameCodePair) majorOptions.getMajors().get(position))
				.getCode();
	}


	/**
	 * Cached grades are listed without a request; otherwise the reply arrives in onGrades, which
	 * caches them.
	 */
	protected void loadGrades() {
		// 检查该类数据是否已存在
		if (gradeOptions != null) {
			ConditionAdapter adapter = new ConditionAdapter(this);
			for (int i = 0; i < gradeOptions.getGrades().size(); i++) {
				adapter.addItem((String) gradeOptions.getGrades().get(i));
			}
			showGrades(adapter);
		} else {
			// 显示加载动画
			showProgress();

			new GradeListRequest(this,
					AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/jw/EducationalPortXMLService");
		}
	}

	protected void loadInstitutes() {
		// 检查该类数据是否已存在
		if (instituteOptions != null) {
			ConditionAdapter adapter = new ConditionAdapter(this);

			for (int i = 0; i < instituteOptions.getColleges().size(); i++) {
				adapter.addItem(((NameCodePair) instituteOptions.getColleges()
						.get(i)).getName());
			}

			onResult(adapter);
		} else {
			// 显示加载动画
			showProgress();

			new CollegeListRequest(this,
					AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/jw/EducationalPortXMLService");
		}
	}

	/**
	 * Runs only when no direction list is cached, and an empty adapter first clears the shown
	 * rows. The request is keyed by the picked grade name and major code, so setGradeIndex and
	 * setMajorIndex must be called first, or empty strings are sent. When a list is cached,
	 * nothing is shown again.
	 */
	protected void loadDirections() {
		// 检查该类数据是否已存在
		if (directionOptions == null) {

			ConditionAdapter adapter = new ConditionAdapter(this);
			showDirections(adapter);

			String directionName=getGradeName(getGradeIndex());
			String majorCode=getMajorCode(getMajorIndex());

			new DirectionListRequest(this,this,directionName,
					majorCode);
		}
	}

	/**
	 * The list is rebuilt on every call. Row 0 holds the "all terms" label as both its text and
	 * its stored value. Rows 1 to 8 use the format string for display but store only the number,
	 * so picking row 3 submits semester "3".
	 */
	protected void loadSemesters() {
		// 生成学期列表
		termNames = new String[9];
		ConditionAdapter adapter = new ConditionAdapter(this);


		String format = getString(R.string.str_tv_format_term_text);
		for (int i = 0; i < termNames.length; i++) {
			if (i != 0) {
				adapter.addItem(String.format(format, i));

				termNames[i] = i + "";
			} else {
				String temp = getString(R.string.str_tv_all_term_text);
				adapter.addItem(temp);

				termNames[i] = temp;
			}
		}
		showSemesters(adapter);
	}

	protected void submitSearch() {

		// The debug flag is set on entry and cleared on every path that shows the tip, so it stays
		// set only when the result page is started.
		AppConfig.getInstance().setDebugMode(true);
		

		Intent intent = new Intent(this, CoursetaskResultPage.class);

		String instituteName = getInstituteName(instituteIndex);
		String directionName = getDirectionName(directionIndex);
		String majorName = getMajorName(majorIndex);
		String majorCode= getMajorCode(majorIndex);
		String grade = getGradeName(gradeIndex);
		String semester = getSemesterName(semesterIndex);
		// Checks run in order: institute not "all", major neither empty nor "all", direction not
		// null, then grade and semester each neither empty nor "all". The first failure shows the
		// same tip, and nothing is started.
		if (!getString(R.string.str_tv_all_text).equals(instituteName) && !"".equals(majorName) &&majorName!=null) {
			
			intent.putExtra("instituteName", instituteName);
			
			if (majorName != null && !majorName.equals(getString(R.string.str_tv_all_text)) && !majorName.equals("")) {
				
				intent.putExtra("majorName", majorName);
				intent.putExtra("majorValue", majorCode);
		
				if(directionName==null){

					AppConfig.getInstance().setDebugMode(false);
					Toast.makeText(this, getString(R.string.str_tv_all_text_tips), 2000).show();
				}else{
					intent.putExtra("zyfxmc",directionName);
					
					if (grade != null && !grade.equals(getString(R.string.str_tv_all_text)) && !grade.equals("")) {
						
						intent.putExtra("grade", grade);
						if (semester != null && !semester.equals(getString(R.string.str_tv_all_text))
								&& !semester.equals("")) {
							
							intent.putExtra("semester", semester);
							intent.putExtra("title", pageTitle);
							// The result page's readIntentExtras turns any extra missing here into
							// an empty string.
							startActivity(intent);
							
						}else{
							AppConfig.getInstance().setDebugMode(false);
							Toast.makeText(this, getString(R.string.str_tv_all_text_tips), 2000).show();
						}
						
					}else{
						AppConfig.getInstance().setDebugMode(false);
						Toast.makeText(this, getString(R.string.str_tv_all_text_tips), 2000).show();
					}
					
				}

			}else{
				AppConfig.getInstance().setDebugMode(false);
				Toast.makeText(this, getString(R.string.str_tv_all_text_tips), 2000).show();
			}
			
		}else{
			AppConfig.getInstance().setDebugMode(false);
			Toast.makeText(this, getString(R.string.str_tv_all_text_tips),2000).show();
		}
		
	}

	@Override
	protected void onDestroy() {
		// After the base class teardown, the local caches are dropped and the shared
		// DictionaryStore instance is released.
		super.onDestroy();

		// 清理对象
		instituteOptions = null;
		majorOptions = null;
		gradeOptions = null;
		termNames = null;
		
		DictionaryStore.getInstance().release();
	}

	/**
	 * Clears both the shared store's majors and the local cache, so the next loadMajors with a
	 * non-empty code issues a new request.
	 */
	public void resetMajors() {
		DictionaryStore.getInstance().clearMajors();

		majorOptions = null;
	}

	/**
	 * Does the same for directions, so the next loadDirections requests them again.
	 */
	public void resetDirections(){
		DictionaryStore.getInstance().clearDirections();

		directionOptions=null;
	}


	/**
	 * 在列表中查找与名称相同的项；首项为"请选择"或未给出名称时，默认下标为 1
	 */
	private static int findIndex(List data, String name) {
		// Example: for ["请选择","A","B"], name "B" gives 2 and "X" gives the default 1. For
		// ["A","B"], "X" gives 0. For ["","A"] with an empty name, the default becomes 1, but row
		// 0 then matches and 0 is returned.
		int index = 0;
		if(name == null) {
			name = "";
		}
		
		if(data != null && data.size() > 0){
			for(int i = 0,size = data.size(); i < size ; i++){
				Object item = data.get(i);
				String temp = "";
				// Items that are neither NameCodePair nor String compare as an empty name.
				if(item instanceof NameCodePair){
					temp = ((NameCodePair)item).getName();
				}else if(item instanceof String){
					temp = ((String)item);
				}
				
				if(temp != null) {
					
					if(i == 0 && size > 1 &&(temp.equals("请选择") || "".equals(name))) {
						index = i + 1;
					}
					
					if(name.equals(temp)) {
						return i;
					}
				}
				
			}
		}
		
		return index;
	}

	/**
	 * Returns 0 before colleges are loaded; otherwise matches college names against the value from
	 * UserInfo.getEmail().
	 */
	public int getSelectedInstituteIndex() {
		if(instituteOptions == null) {
			return 0;
		}
		
		UserInfo userInfo = UserInfo.init(this);
		
		String majorName_temp = userInfo.getEmail();
		
		return findIndex(instituteOptions.getColleges(), majorName_temp);
	}
	
	/**
	 * Matches grade names against UserInfo.getOrgName().
	 */
	public int getSelectedGradeIndex() {
		if(gradeOptions == null) {
			return 0;
		}
		
		UserInfo userInfo = UserInfo.init(this);
		
		String grade = userInfo.getOrgName();
		
		return findIndex(gradeOptions.getGrades(), grade);
	}
	
	/**
	 * Matches UserInfo.getSchoolId() against the stored term values, such as "3", not against the
	 * display labels.
	 */
	public int getSelectedSemesterIndex() {
		if(termNames == null) {
			return 0;
		}
		
		UserInfo userInfo = UserInfo.init(this);
		
		String term = userInfo.getSchoolId();
		
		return findIndex(Arrays.asList(termNames), term);
	}
	
	/**
	 * The major and direction defaults both match against UserInfo.getPhone().
	 */
	public int getSelectedMajorIndex() {
		if(majorOptions == null) {
			return 0;
		}
		
		UserInfo userInfo = UserInfo.init(this);
		
		String majorName_temp = userInfo.getPhone();
		
		return findIndex(majorOptions.getMajors(), majorName_temp);
	}

	public int getSelectedDirectionIndex() {
		if(directionOptions == null) {
			return 0;
		}

		UserInfo userInfo = UserInfo.init(this);

		String majorName_temp = userInfo.getPhone();

		return findIndex(directionOptions.getDirections(), majorName_temp);
	}


	/**
	 * The error callbacks only forward to the subclass error views; progress is not dismissed
	 * here.
	 */
	@Override
	public void onCollegesError(String error) {
		showInstitutesError();
		
	}

	@Override
	public void onMajorsError(String error) {
		showMajorsError();
		
	}

	@Override
	public void onGradesError(String error) {
		showGradesError();
		
	}

	@Override
	public void onDirectionsError(String error) {
		showDirectionsError();
		
	}

	@Override
	public void onDirections(DictionaryStore array) {
		dismissProgress();

		if (array==null){
			return;
		}
		directionOptions=array;

		ConditionAdapter adapter = new ConditionAdapter(this);
		List list=array.getDirections();


		// A null directions list gives an empty adapter instead of failing.
		for (int i=0;list!=null&&i<list.size();i++){
			adapter.addItem(((NameCodePair)list.get(i)).getName());
		}

		showDirections(adapter);
	}

	
}
