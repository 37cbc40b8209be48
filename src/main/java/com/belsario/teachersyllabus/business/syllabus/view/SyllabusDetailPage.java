package com.belsario.teachersyllabus.business.syllabus.view;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.syllabus.model.SyllabusLesson;
import com.belsario.teachersyllabus.business.syllabus.controller.SyllabusDetailFun;
import com.belsario.syllabus.business.syllabus.view.OperationPromptClickListener;
import com.belsario.util.CommonUtils;

/**
 * Displays the detailed course information for the selected course.
 */
public class SyllabusDetailPage extends SyllabusDetailFun implements
		OnClickListener, OnTouchListener {
	/** 返回按钮. */
	private Button backButton = null;
	/** 上一个. */
	private ImageButton upButton = null;
	/** 下一个. */
	private ImageButton nextButton = null;
	/** 课程数量. */
	private TextView countText = null;
	/** 课程名字. */
	private TextView nameText = null;
	/** 课程编号. */
	private TextView codeText = null;
	/** 授课教师. */
	private TextView teacherText = null;
	/** 课程性质. */
	private TextView characterText = null;
	/** 学分. */
	private TextView creditText = null;
	/** 手势操作. */
	private GestureDetector gestureDetector = null;
	/** 保存课程时间. */
	private LinearLayout timeContainer = null;
	/** 滚动视图. */
	private ScrollView scrollView = null;
	/**
	 * Preferences file that holds the one-time prompt flag read and written by initPromptImage.
	 */
	private String filename = "conf_file_zfmobile";
	/**
	 * Key for that flag. The prompt shows while the stored value is empty or "yes", and "no" is
	 * written the first time it shows.
	 */
	private String fisrtInectKey = "key_syllabus_detail_is_fisr_in";

	/**
	 * 响应用户点击事件.
	 */
	private void bindClickListeners() {
		this.backButton.setOnClickListener(this);
		this.upButton.setOnClickListener(this);
		this.nextButton.setOnClickListener(this);
	}

	/**
	 * Creates a view showing schedule information for a single course.
	 * 
	 * @param lesson
	 *            course item model
	 * @param position
	 *            index of schedule entry
	 * @return view for the course time entry
	 */
	private View createCourseItemView(SyllabusLesson lesson, int position) {
		// Inflated with no parent, so the item's root layout params only take effect once addView
		// places it in timeContainer.
		View view = LayoutInflater.from(this).inflate(R.layout.item_course_time, null);
		// Display the week span text.
		TextView weekText = (TextView) view.findViewById(R.id.tv_course_item_week);
		// The schedule text and the day text at the same position describe one time entry, so
		// getDayTexts() must have at least as many items as getScheduleTexts().
		String weekString = (String) lesson.getScheduleTexts().get(position);
		// Styling runs from the first "[" to the end of the text. For example, "1-16[3-4]" is
		// styled from index 4 to 9.
		int weekStart = weekString.indexOf("[");
		int weekEnd = weekString.length();
		weekText.setText(styleText(weekString, weekStart, weekEnd,
				R.color.color_Radiobuttontext));
		// Display the class room text.
		TextView classText = (TextView) view.findViewById(R.id.tv_course_item_classroom);
		// Appends the day text to the label already present in the item layout. Only the first
		// three characters of the result are styled.
		String classString = new StringBuilder(classText.getText().toString())
				.append((String) lesson.getDayTexts().get(position)).toString();
		classText.setText(styleText(classString, 0, 3,
				R.color.color_Radiobuttontext));

		return view;
	}

	/**
	 * Initializes the view objects on the page and assigns event listeners to
	 * them.
	 */
	private void initViews() {

		// 上一个 下一个 返回按钮
		this.backButton = (Button) findViewById(R.id.bt_syllabus_back);
		this.upButton = (ImageButton) findViewById(R.id.bt_syllabus_detail_upword);
		this.nextButton = (ImageButton) findViewById(R.id.bt_syllabus_detail_next);
		// 响应手势动作
		this.gestureDetector = new GestureDetector(this, this);

		this.timeContainer = (LinearLayout) findViewById(R.id.ll_course_time_detail);
		this.countText = (TextView) findViewById(R.id.tv_course_count_text);
		this.nameText = (TextView) findViewById(R.id.tv_course_name_text);
		this.codeText = (TextView) findViewById(R.id.tv_course_code_text);
		this.teacherText = (TextView) findViewById(R.id.tv_course_teacher_text);
		this.characterText = (TextView) findViewById(R.id.tv_course_character_text);
		this.creditText = (TextView) findViewById(R.id.tv_course_credit_text);
		this.scrollView = (ScrollView) findViewById(R.id.sv_syllabus_detail);
		this.scrollView.setOnTouchListener(this);

		// Runs last, after setContentView, because it looks up the prompt image in the inflated
		// layout.
		initPromptImage();
	}

	/**
	 * Sets the course count control to the current number of courses.
	 */
	@Override
	public void showCourseCount() {
		this.countText.setText(getCourseCount());
	}

	/**
	 * Loads the currently active course information to the page.
	 */
	@Override
	public void showCourseInfo() {
		this.nameText.setText(getCourseName());
		this.codeText.setText(getCourseCode());
		this.teacherText.setText(getTeacherName());
		// Label, one space, then the value. For example, a label "Credit:" and credit "3" give
		// "Credit: 3".
		String ccst = new StringBuilder(getString(R.string.str_tv_curriculum_character)).append(" ")
				.append(getCharacter()).toString();
		this.characterText.setText(ccst);
		String ccst1 = new StringBuilder(getString(R.string.str_tv_curriculum_credit)).append(" ")
				.append(getCredit()).toString();
		// Only characters 0 to 3 get the colour.
		this.creditText.setText(styleText(ccst1, 0, 3, R.color.color_Radiobuttontext));
	}

	/**
	 * Populates the course time list with schedule information for the active
	 * course.
	 */
	@Override
	public void showCourseTimes() {
		// The page is reused when moving between courses, so entries from the previous course are
		// removed first; otherwise they would pile up.
		if (this.timeContainer != null
				&& this.timeContainer.getChildCount() > 0) {
			this.timeContainer.removeAllViews();
		}

		SyllabusLesson syllabusLesson = getSyllabusLesson();
		// A course with no schedule entries leaves the container empty.
		int totalItems = syllabusLesson.getScheduleTexts().size();

		for (int i = 0; i < totalItems; i++) {
			View v = createCourseItemView(syllabusLesson, i);
			this.timeContainer.addView(v);
		}
		// 每次课程均需要显示到顶部
		this.scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * Updates the navigation buttons based on the page position.
	 */
	@Override
	public void updateNavButtons() {
		// Both checks always run in this order. Where a course is both first and last, the enabled
		// states set by the isLastPage block are the ones that remain.
		if (isFirstPage()) {
			this.upButton.setBackgroundResource(R.drawable.mail_ico_upward02);
			this.upButton.setEnabled(false);
			this.nextButton.setEnabled(true);
		} else {
			this.upButton
					.setBackgroundResource(R.drawable.email_detail_upward_button_selector);
			this.upButton.setEnabled(true);
		}

		if (isLastPage()) {
			this.nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
			this.upButton.setEnabled(true);
			this.nextButton.setEnabled(false);
		} else {
			this.nextButton
					.setBackgroundResource(R.drawable.email_detail_next_button_selector);
			this.nextButton.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_syllabus_back) {
			closePage();
		} else if (v.getId() == R.id.bt_syllabus_detail_upword) {
			showPrevious();
		} else if (v.getId() == R.id.bt_syllabus_detail_next) {
			showNext();
		}
	}

	/**
	 * This event is sent when the page is first starting up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Setup the interface for the instance
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must follow requestWindowFeature, which the platform rejects once content is set.
		// initViews must follow it because findViewById needs the inflated layout.
		setContentView(R.layout.page_syllabus_detail);
		initViews();
		// Must run after initViews, whose button fields it dereferences.
		bindClickListeners();

		// Populate the instance with the initial set of course data
		loadCourses();
	}

	/**
	 * This event is sent when the page is closing down.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// After destroy, no view stays reachable through these fields.
		this.backButton = null;
		this.nameText = null;
		this.codeText = null;
		this.teacherText = null;
		this.characterText = null;
		this.creditText = null;
		this.gestureDetector = null;
		this.upButton = null;
		this.nextButton = null;
		this.countText = null;
		this.timeContainer = null;
		this.scrollView = null;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// e1 is the down event and e2 the later move event, so a positive diffX means the finger
		// moved left.
		float firstX = e1.getX();
		float secondX = e2.getX();

		float firstY = e1.getY();
		float secondY = e2.getY();

		float diffX = firstX - secondX;
		float diffY = firstY - secondY;

		// 横向滑动大于纵向滑动时翻页
		if (!(Math.abs(diffX) <= Math.abs(diffY))) {
			// Needs more than 76 pixels of horizontal travel. For example, down at x=300 and up at
			// x=200 gives diffX 100, which shows the next course. The velocity test only rules out
			// a zero velocity. A horizontal move that ties the vertical one is ignored.
			if (diffX > 76
					&& Math.abs(velocityX) > 0) {
				// flip to next page
				if (!isLastPage()) {
					showNext();
				}
			} else if ((diffX * -1) > 76
					&& Math.abs(velocityX) > 0) {
				// flip to previous page
				if (!isFirstPage()) {
					showPrevious();
				}
			}
		}
		// Reports the fling as consumed even when no page changes, for example on the last course.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// closePage runs, and the key is still passed to super, so the default back handling also
		// happens.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			closePage();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// When the detector returns true, as after onFling, the scroll view does not get that
		// event.
		return this.gestureDetector.onTouchEvent(event);
	}

	/**
	 * 设置操作提示引导
	 */
	public void initPromptImage() {
		// 读取第一次进入的key值
		String value = CommonUtils.getStringPref(this, filename, 0, fisrtInectKey);
		ImageView promptImage = (ImageView) findViewById(R.id.operation_prompt_image);
		// A missing or empty value counts as a first visit, and so does "yes".
		if (CommonUtils.isEmpty(value) || (value != null && value.equals("yes"))) {
			promptImage.setVisibility(View.VISIBLE);
			promptImage.setOnClickListener(new OperationPromptClickListener(
					this));
			// 将设置置为no不需要再显示引导页
			CommonUtils.putStringPref(this, filename, 0, fisrtInectKey, "no");
		} else {
			// Any other stored value, including "no", keeps the prompt hidden.
			promptImage.setVisibility(View.GONE);
		}
	}
}
