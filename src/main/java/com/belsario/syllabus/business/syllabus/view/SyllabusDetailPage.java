/*
 * Shows one course's details (name, code, teacher, character, credit and a row per time slot) and
 * lets the user step to the previous or next course with the arrow buttons or a horizontal fling.
 * onCreate sets the layout, looks up the widgets, binds clicks and then calls the inherited
 * loadData. The overridden update methods refill the widgets from getters inherited from
 * SyllabusDetailFun. Touches on the scroll view go through a GestureDetector whose listener is
 * this page, so onFling here receives those gestures. A SharedPreferences flag decides whether a
 * one-time hint image appears.
 */
package com.belsario.syllabus.business.syllabus.view;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.syllabus.R;
import com.belsario.syllabus.business.syllabus.model.SyllabusItem;
import com.belsario.syllabus.business.syllabus.controller.SyllabusDetailFun;
import com.belsario.util.CommonUtils;

/**
 * @ClassName: SyllabusDetailPage
 * @Description: 课程详情页面
 */

public class SyllabusDetailPage extends SyllabusDetailFun implements View.OnClickListener, View.OnTouchListener {

	private Button backButton = null;
	private ImageButton upwardButton = null;
	private ImageButton nextButton = null;
	private TextView countText = null;
	private TextView nameText = null;
	private TextView codeText = null;
	private TextView teacherText = null;
	private TextView characterText = null;
	private TextView creditText = null;
	private GestureDetector gestureDetector = null;
	private LinearLayout courseTimeContainer = null;
	private ScrollView scrollView = null;
	
	/**
	 * The file and key hold the first-run flag read and written by showOperationPrompt; after the
	 * hint is first shown the value becomes "no".
	 */
	private String prefsFileName = "conf_file_zfmobile";
	private String firstRunKey = "key_syllabus_detail_is_fisr_in";



    /**
     * @Title: initViews
     * @Description: 初始化页面UI
     * @return: void
     */

	private void initViews() {
		backButton = (Button) findViewById(R.id.bt_syllabus_back);
		upwardButton = (ImageButton) findViewById(R.id.bt_syllabus_detail_upword);
		nextButton = (ImageButton) findViewById(R.id.bt_syllabus_detail_next);
		// The page is both the context and the gesture listener, which is why the onFling override
		// below handles flings on the scroll view.
		gestureDetector = new GestureDetector(this, this);
		courseTimeContainer = (LinearLayout) findViewById(R.id.ll_course_time_detail); // 显示上课时间地点
		countText = (TextView) findViewById(R.id.tv_course_count_text);
		nameText = (TextView) findViewById(R.id.tv_course_name_text);
		codeText = (TextView) findViewById(R.id.tv_course_code_text);
		teacherText = (TextView) findViewById(R.id.tv_course_teacher_text);
		characterText = (TextView) findViewById(R.id.tv_course_character_text);
		creditText = (TextView) findViewById(R.id.tv_course_credit_text);
		scrollView = (ScrollView) findViewById(R.id.sv_syllabus_detail);
		// Without this hook no touch reaches the detector, and swiping between courses would not
		// work.
		scrollView.setOnTouchListener(this);
		
		// Runs during initViews, so the flag is checked once per activity creation, before any
		// course data is loaded.
		showOperationPrompt();
	}

    /**
     * @Title: bindClickListeners
     * @Description: 绑定点击事件
     * @return: void
     */

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		upwardButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	private View getCourseTimeView(SyllabusItem item, int position){
		LinearLayout view = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.item_course_time, null);
		
		// The time-slot and remark lists are read in parallel by the same index, so remarks needs
		// at least as many entries as timeSlots, and both hold Strings.
		String weekItem = (String) item.getTimeSlots().get(position);
		TextView weekText = (TextView)view.findViewById(R.id.tv_course_item_week);
		
		// Colors from the first '[' to the end of the text; for "Mon 1-2 [1-16]" only "[1-16]" is
		// colored.
		weekText.setText(getColoredText(weekItem, weekItem.indexOf("["), weekItem.length(), R.color.color_Radiobuttontext));
		
		TextView classRoomText = (TextView)view.findViewById(R.id.tv_course_item_classroom);
		// Appends the remark to the label already in the row's layout, then colors characters 0 to
		// 3 of the combined text.
		classRoomText.setText(getColoredText(classRoomText.getText().toString()+(String) item.getRemarks().get(position), 
				0, 3, R.color.color_Radiobuttontext));
		
		return view;
	}
	
    /**
     * @Title: updateCountText
     * @Description: 更新课程计数
     * @return: void
     */
	@Override
	public void updateCountText() {
		countText.setText(getCountText());
	}

    /**
     * @Title: updateCourseInfo
     * @Description: 更新课程相关信息
     * @return: void
     */
	@Override
	public void updateCourseInfo() {
		nameText.setText(getCourseName());
		codeText.setText(getCourseCode());
		teacherText.setText(getTeacherName());
		// The character line is a string-resource label, a space, then the value.
		String characterString = getString(R.string.str_tv_curriculum_character)
				+ " " + getCourseCharacter();
		characterText.setText(characterString);
		String creditString = getString(R.string.str_tv_curriculum_credit)
				+ " " + getCourseCredit();
		// As with the classroom row, only characters 0 to 3 of the credit line get the highlight
		// color.
		creditText.setText(getColoredText(creditString, 0, 3,
				R.color.color_Radiobuttontext));
	}
	


    /**
     * @Title: updateCourseTimes
     * @Description: 更新上课周次
     * @return: void
     */
	@Override
	public void updateCourseTimes() {
		// Old rows must be removed first, or rows from the previously shown course would stay
		// under the new ones.
		if(courseTimeContainer != null && courseTimeContainer.getChildCount() > 0){
			courseTimeContainer.removeAllViews();
		}
		
		SyllabusItem item = getSyllabusItem();
		// One row per time slot; a course with no slots leaves the container empty.
		int count = item.getTimeSlots().size();
		
		for(int i=0; i<count; i++){
			View view = getCourseTimeView(item, i);
			courseTimeContainer.addView(view);
		}
		// Returns to the top so a newly shown course is not displayed at the previous course's
		// scroll offset.
		scrollView.smoothScrollTo(0, 0);
	}

	

    /**
     * @Title: updateNavButtons
     * @Description: 更新控制按钮
     * @return: void
     */
	@Override
	public void updateNavButtons() {
		// At the first course the upward arrow gets the static icon and is disabled; at the last
		// course the next arrow does. Elsewhere both use their selector drawables.
		if (isFirst()) {
			upwardButton
					.setBackgroundResource(R.drawable.mail_ico_upward02);
			upwardButton.setEnabled(false);
			nextButton.setEnabled(true);
		} else {
			upwardButton
					.setBackgroundResource(R.drawable.email_detail_upward_button_selector);
			upwardButton.setEnabled(true);
		}
		if (isLast()) {
			nextButton
					.setBackgroundResource(R.drawable.mail_ico_next02);
			upwardButton.setEnabled(true);
			nextButton.setEnabled(false);
		} else {
			nextButton
					.setBackgroundResource(R.drawable.email_detail_next_button_selector);
			nextButton.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_syllabus_back) {
			goBack();
		} else if (v.getId() == R.id.bt_syllabus_detail_upword) {
			showPrevious();
		} else if (v.getId() == R.id.bt_syllabus_detail_next) {
			showNext();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_syllabus_detail);
		initViews();
		bindClickListeners();
		// Data is loaded only after views are bound, so the update callbacks find non-null
		// widgets.
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton = null;
		nameText = null;
		codeText = null;
		teacherText = null;
		characterText = null;
		creditText = null;
		gestureDetector = null;
		upwardButton = null;
		nextButton = null;
		countText = null;
		courseTimeContainer = null;
		scrollView = null;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 水平滑动切换上一门/下一门课程
		float nX = e1.getX() - e2.getX();
		float nY = e1.getY() - e2.getY();
		if (Math.abs(nX) > Math.abs(nY)) {
			if (nX > 76 && Math.abs(velocityX) > 0 && !isLast()) {
				showNext();
			} else if (nX * -1 > 76
					&& Math.abs(velocityX) > 0 && !isFirst()) {
				showPrevious();
			}
		} else {
			return true;
		}

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// goBack runs first, then the key still goes to the default handling in super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return gestureDetector.onTouchEvent(arg1);
	}
	
	/**
	 * 读取SharedPreferences文件的状态值
     * @Title: showOperationPrompt
     * @return: void
	 */
	public void showOperationPrompt(){
		boolean isFirstRun = false;
		String flag = CommonUtils.getStringPref(this, prefsFileName, Context.MODE_PRIVATE, firstRunKey);//读取firstRunKey对应的值
		ImageView operationPromptImage = (ImageView)findViewById(R.id.operation_prompt_image);
		
		// The hint appears when the stored flag counts as empty to CommonUtils.isEmpty or equals
		// "yes"; any other value, such as "no", hides it.
		if (CommonUtils.isEmpty(flag) || (flag != null && flag.equals("yes"))){// 第一次进入
			isFirstRun = true;
		}
		
		if(isFirstRun){
			operationPromptImage.setVisibility(View.VISIBLE);
			operationPromptImage.setOnClickListener(new OperationPromptClickListener(this));
			// Writing "no" right after showing means the hint appears on only one creation of the
			// page.
			CommonUtils.putStringPref(this, prefsFileName, Context.MODE_PRIVATE, firstRunKey, "no");
		}else{
			operationPromptImage.setVisibility(View.GONE);
		}
		
	}
}
