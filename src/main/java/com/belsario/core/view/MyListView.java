/*
 * A ListView that adds pull-to-refresh on a header row and a load-more callback at the bottom of
 * the list. initView inflates and measures the header, then hides it by giving it a top padding of
 * minus its own height. onTouchEvent follows a drag that begins while the first item is visible
 * and moves between the states DONE, PULL_REFRESHING, RELEASE_REFRESING and REFRESHING, and
 * updateHeader redraws the header for each state. A release in RELEASE_REFRESING calls the refresh
 * listener, and the caller must then call refreshComplete to hide the header. Pull handling stays
 * off until setOnRefreshListener is called; onScroll records the first visible position that
 * onTouchEvent checks.
 */
package com.belsario.core.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.R;

import java.util.Date;

/**
 * 自定义的listview，实现下拉刷新与自动增加页面内容
 * 
 * 
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {
	private final static String tag = "listview";
	private final static int RELEASE_REFRESING = 0;// 松开刷新状态
	private final static int PULL_REFRESHING = 1;// 下拉刷新状态
	private final static int REFRESHING = 2;// 正在刷新...
	private final static int DONE = 3;// 刷新完
	/**
	 * onTouchEvent treats this like REFRESHING: while state holds it, moves and releases leave the
	 * state unchanged.
	 */
	private final static int REFRESHING_MORE = 4;
	/**
	 * Divisor applied to finger travel before it moves the header, so the header follows the
	 * finger at one third speed; with a 60 px header the finger must travel 180 px to reach
	 * RELEASE_REFRESING.
	 */
	private final static int RATIO = 3;

	private LayoutInflater inflater;
	private LinearLayout headerView;
	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	private ImageView arrowImageView;
	private RotateAnimation rotateUpAnimation;// 显示箭头的动画
	private RotateAnimation rotateDownAnimation;// 移走箭头的动画
	/**
	 * Measured once in initView; it is both the hidden offset and the pull distance needed to arm
	 * a refresh.
	 */
	private int headerHeight;// 头高度
	private int headerWidth;
	private ImageView progressImageView;
	private AnimationDrawable progressAnimation;// 显示可动图片的动画
	/**
	 * Y of the touch where recording began; every pull distance in onTouchEvent is measured from
	 * it.
	 */
	private int downY;
	/**
	 * Set by onScroll; the header is position 0, so 0 means the header row is at the top and a
	 * pull may start.
	 */
	private int firstVisibleItem;

	/**
	 * flipped is true while the arrow is left turned up after entering RELEASE_REFRESING;
	 * recording is true while a pull gesture is being tracked.
	 */
	private boolean flipped, refreshEnabled, recording;
	private OnRefreshListener refreshListener;
	private int state, visibleItemCount = 0;
	private OnMoreListener moreListener;

	/**
	 * Returns the count last reported to onScroll, or 0 before the first scroll callback.
	 */
	public int getCurrVisibleItemCount() {
		return visibleItemCount;
	}

	public MyListView(Context context) {
		super(context);
		initView(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		inflater = LayoutInflater.from(context);
		// Inflated without a parent, so its layout params may be null; measureView then falls back
		// to match-parent width and wrap-content height.
		headerView = (LinearLayout) inflater.inflate(R.layout.head, null);
		headerView.setBackgroundDrawable(null);

		arrowImageView = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
		arrowImageView.setMinimumWidth(70);
		arrowImageView.setMinimumHeight(50);

		progressImageView = (ImageView) headerView.findViewById(R.id.head_progressImageView);
		// The cast needs the layout to give this image an AnimationDrawable background, or a
		// ClassCastException is thrown.
		progressAnimation = (AnimationDrawable) progressImageView.getBackground();

		tipsTextView = (TextView) headerView.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);
		// 测量headerView
		measureView(headerView);
		// The header is measured by hand because its height is needed now, before any layout pass,
		// to hide it.
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// A negative top padding equal to the height pushes the content out of sight; a 60 px
		// header gets padding -60.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);
		// The header is added as not selectable, so tapping it does not trigger item clicks.
		addHeaderView(headerView, null, false);

		// The list listens to its own scrolling; a later setOnScrollListener call by a caller
		// replaces this listener and stops the position tracking.
		setOnScrollListener(this);

		// Turns the arrow from 0 to -180 degrees about its centre in 250 ms, and fillAfter keeps
		// it at the end angle until cleared; rotateDownAnimation below reverses this in 200 ms.
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(250);
		rotateUpAnimation.setFillAfter(true);

		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(200);
		rotateDownAnimation.setFillAfter(true);

		state = DONE;

		refreshEnabled = false;
	}

	/**
	 * Measures a view that has no parent yet: the width spec comes from getChildMeasureSpec with a
	 * zero parent spec and no padding, and the height is exact when the params give a positive
	 * height, otherwise unspecified so the view takes its natural height.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 更新头部显示
	 */
	private void updateHeader() {
		// The caller must set state first. REFRESHING shows the header at full size with the
		// spinning image, DONE hides it again, and the two pull states only swap the arrow and
		// text, since onTouchEvent sets their padding.
		switch (state) {
		case REFRESHING: {
			headerView.setPadding(0, 0, 0, 0);
			progressImageView.setVisibility(View.VISIBLE);
			progressImageView.requestFocus();
			progressAnimation.start();
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextView.setText("正在刷新...");
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			Log.v(tag, "当前状态,正在刷新...");
			break;
		}
		case DONE: {
			headerView.setPadding(0, -1 * headerHeight, 0, 0);

			progressAnimation.stop();
			progressImageView.setVisibility(View.GONE);

			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.ico_for_more_andriod);
			tipsTextView.setText("下拉刷新");

			lastUpdatedTextView.setVisibility(View.VISIBLE);

			Log.v(tag, "当前状态，done");
			break;
		}
		case PULL_REFRESHING: {
			progressAnimation.stop();
			progressImageView.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);

			// The arrow is turned back down only when it was left turned up by the move into
			// RELEASE_REFRESING.
			if (flipped) {
				flipped = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(rotateDownAnimation);
				tipsTextView.setText("下拉刷新");
			} else {
				tipsTextView.setText("下拉刷新");
			}

			Log.v(tag, "当前状态,下拉刷新!");
			break;
		}
		case RELEASE_REFRESING: {
			arrowImageView.setVisibility(View.VISIBLE);
			progressAnimation.stop();
			progressImageView.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(rotateUpAnimation);
			tipsTextView.setText("松开刷新");
			Log.v(tag, "当前状态，松开刷新!");
			break;
		}

		}
	}

	/**
	 * 通知监听器刷新
	 */
	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * 下拉刷新完成后调用
	 */
	public void refreshComplete() {
		state = DONE;
		// The time is formatted in the device's default locale.
		lastUpdatedTextView.setText("最近更新:" + new Date().toLocaleString());
		updateHeader();
	}

	/**
	 * 记录第一个可见项与可见项数量
	 */
	public void onScroll(AbsListView paramAbsListView, int firstItemId,
						 int visibleCount, int totalCount) {
		this.firstVisibleItem = firstItemId;
		this.visibleItemCount = visibleCount;
	}

	/**
	 * 监听滚动状态
	 */
	public void onScrollStateChanged(AbsListView paramAbsListView,
									 int scrollState) {
		// Checked only when scrolling stops, so the listener fires each time a scroll comes to
		// rest with the last row visible.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (paramAbsListView.getLastVisiblePosition() == paramAbsListView
					.getCount() - 1) {
				if (moreListener != null) {//滚动到底部
					moreListener.onLoadMore();
				}
			}

		}
	}

	// onTouchEvent:监听触屏事件，处理下拉刷新
	public boolean onTouchEvent(MotionEvent event) {
		// With refresh disabled, every event goes straight to the ListView.
		if (refreshEnabled) {//使能刷新
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Recording starts only at the top of the list, and only once per gesture.
					if (firstVisibleItem == 0 && !recording) {//滑动到顶部
						recording = true;
						downY = (int) event.getY();
						Log.v(tag, "在down时候记录当前位置!");
					}

					break;
				case MotionEvent.ACTION_UP: { // 抬起
					// A release is ignored while a refresh is running, so one refresh cannot start
					// another.
					if (state != REFRESHING && state != REFRESHING_MORE) {
						if (state == PULL_REFRESHING) {//下拉刷新
							// A release before the threshold just hides the header, and no refresh
							// is requested.
							state = DONE;
							updateHeader();
							Log.v(tag, "由下拉刷新状态，到done状态");
						}
						if (state == RELEASE_REFRESING) {//释放刷新
							state = REFRESHING;
							updateHeader();
							notifyRefresh();
							Log.v(tag, "由松开刷新状态，到done状态");
						}

					}
					// Reset whatever the state, so the next gesture records a fresh downY.
					recording = false;
					flipped = false;
					break;
				}
				case MotionEvent.ACTION_MOVE:
					int tempY = (int) event.getY();
					// A drag that began lower in the list starts recording here once the list
					// reaches the top, taking the current y as its start.
					if (!recording && firstVisibleItem == 0) {
						Log.v(tag, "在move时候记录下位置!");
						recording = true;
						downY = tempY;
					}
					if (state != REFRESHING && recording
							&& state != REFRESHING_MORE)
					{
						// RELEASE_REFRESING is checked before PULL_REFRESHING, so a single move
						// can drop back to PULL_REFRESHING and then take that state's checks and
						// padding in the same event.
						if (state == RELEASE_REFRESING) {//释放刷新
							// Pinning the list to the top makes the drag stretch the header
							// instead of scrolling the rows.
							setSelection(0);
							// 下拉距离不足头部高度时回到下拉刷新状态
							if (((tempY - downY) / RATIO < headerHeight)
									&& (tempY - downY) > 0) {
								state = PULL_REFRESHING;
								updateHeader();
								Log.v(tag, "由松开刷新状态转变到下拉刷新状态");
							} else if (tempY - downY <= 0) {
								state = DONE;
								updateHeader();
								Log.v(tag, "由松开刷新状态转变到done状态");
							}
						}
						if (state == PULL_REFRESHING) {
							setSelection(0);
							// 下拉距离达到头部高度时进入松开刷新状态
							if ((tempY - downY) / RATIO >= headerHeight) {
								state = RELEASE_REFRESING;
								flipped = true;
								updateHeader();
								Log.v(tag,
										"由done或者下拉刷新状态转变到松开刷新!");
							} else if (tempY - downY <= 0) {
								state = DONE;
								updateHeader();
								Log.v(tag, "由DOne或者下拉刷新状态转变到done状态!");
							}
						}
						// From DONE any downward travel starts a pull; the threshold is checked on
						// the next move.
						if (state == DONE) {
							if (tempY - downY > 0) {
								state = PULL_REFRESHING;
								updateHeader();
							}
						}
						if (state == PULL_REFRESHING) {
							// With a 60 px header and 90 px of travel the padding is -60 + 30 =
							// -30, so half the header shows; integer division rounds toward zero.
							headerView.setPadding(0, -1
									* headerHeight
									+ (tempY - downY) / RATIO, 0, 0);
						}
						if (state == RELEASE_REFRESING) {
							// Same formula in the armed state, where the padding is 0 or more: 240
							// px of travel with a 60 px header gives 80 - 60 = 20 px of space
							// above the header.
							headerView.setPadding(0, (tempY - downY)
									/ RATIO - headerHeight, 0, 0);
						}
					}

					// setPadding()设置控件的内边距
					break;
			}
		}
		// The event is always passed on, so the list still scrolls and the ListView's result is
		// returned.
		return super.onTouchEvent(event);
	}

	/**
	 * 适配器数据的设置
	 */
	public void setAdapter(BaseAdapter adapter) {
		// This overload takes a BaseAdapter, so a call through a ListAdapter-typed reference goes
		// to ListView.setAdapter and leaves the timestamp unset.
		lastUpdatedTextView.setText("最近更新:" + new Date().toLocaleString());
		super.setAdapter(adapter);
	}

	/**
	 * 设置更多内容刷新的监听事件
	 * 
	 * @param listener 滚动到底部时通知的监听器
	 */
	public void setOnMoreListener(OnMoreListener listener) {
		this.moreListener = listener;
	}

	/**
	 * 设置下拉刷新的监听事件，并启用下拉刷新
	 * 
	 * @param listener 刷新时通知的监听器
	 */
	public void setOnRefreshListener(OnRefreshListener listener) {
		// Enables pull handling; with a null listener a refresh still runs, but notifyRefresh then
		// has no one to call.
		refreshListener = listener;
		refreshEnabled = true;
	}

}
