/*
 * Lists schedules in groups, with one ViewPager page and one horizontal nav tab per group, and
 * switches between browsing and a selection mode used for deleting. The inherited controller
 * passes the group names to showGroupTabs, which rebuilds tabs and pages together so the tab
 * index, the page index and getListCount stay aligned. refreshList then picks the ListView of the
 * current page, and setListAdapter fills it. getCurrentTab 0 means browsing, where a row opens its
 * detail and scrolling to the end loads more; 1 means selecting, where a row toggles its
 * selection. initLoadingView looks the loading image and text up again on page changes and before
 * list loading, and deletion goes through a ConfirmDialog whose confirm callback calls
 * deleteSelected.
 */
package com.belsario.schedule.business.schedule.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.util.DebugLog;
import com.belsario.core.view.ConfirmDialog;
import com.belsario.core.view.NavItemClickListener;
import com.belsario.core.view.SaveDialogListener;
import com.belsario.core.view.NavItemView;
import com.belsario.core.view.ScheduleListView;
import com.belsario.schedule.R;
import com.belsario.schedule.business.schedule.controller.ScheduleListFun;
import com.belsario.schedule.business.schedule.view.adapter.ScheduleListAdapter;
import com.belsario.schedule.business.schedule.view.adapter.ViewPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleListPage extends ScheduleListFun implements ViewPager.OnPageChangeListener, View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, SaveDialogListener, NavItemClickListener, ScheduleListView {

    private Button backButton = null;
    private ViewPager viewPager = null;
    private HorizontalScrollView navScroll = null;
    /**
     * One inflated layout per group, in the same order as navItems and the pager pages.
     */
    private List pageViews = null;
    private ListView listView = null;
    private Button editButton = null;
    private Button cancelButton = null;
    private ImageView flashButton = null;
    private ImageView sendMailButton = null;
    private TextView selectAllButton = null;
    private TextView deleteButton = null;
    private ConfirmDialog dialog = null;
    private LinearLayout navContainer;
    private ArrayList navItems;
    private FrameLayout flashAndSendLayout = null;
    private FrameLayout selectAllAndDeleteLayout = null;

    private GestureDetector gestureDetector = null;
    private ImageView loadingImage = null;
    private AnimationDrawable loadingAnimation = null;
    private TextView loadingText = null;

    private boolean pendingFlag = false;

    /**
     * Wires up the controls and sets the current list index to 0 before loadShareList, so
     * showGroupTabs selects the first group's user when it runs.
     */
    private void initViews() {
        backButton = (Button) this.findViewById(R.id.b_back);
        backButton.setOnClickListener(this);
        gestureDetector = new GestureDetector(this, this);
        pageViews = new ArrayList<LinearLayout>();
        navItems = new ArrayList<NavItemView>();
        navScroll = (HorizontalScrollView) this.findViewById(R.id.hsv_common_horizontal_slide_nav);
        viewPager = (ViewPager) this.findViewById(R.id.vp_scheduleTypeList);
        viewPager.setOnPageChangeListener(this);
        editButton = (Button) this.findViewById(R.id.b_edit);
        editButton.setOnClickListener(this);
        cancelButton = (Button) this.findViewById(R.id.b_cancel);
        cancelButton.setOnClickListener(this);
        flashButton = (ImageView) this.findViewById(R.id.iv_flash);
        flashButton.setOnClickListener(this);
        sendMailButton = (ImageView) this.findViewById(R.id.iv_sendMail);
        sendMailButton.setOnClickListener(this);
        selectAllButton = (TextView) this.findViewById(R.id.iv_selectAll);
        selectAllButton.setOnClickListener(this);
        deleteButton = (TextView) this.findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(this);
        flashAndSendLayout = (FrameLayout) this.findViewById(R.id.ll_flashandsend);
        selectAllAndDeleteLayout = (FrameLayout) this.findViewById(R.id.ll_selectallanddelete);
        setListCount(0);

        loadShareList();
    }

    /**
     * A tab click maps the clicked child's position in navContainer to a page index, marks only
     * that tab and moves the pager; the guard requires a page at the current list index. When the
     * page actually changes, ViewPager also calls onPageSelected, which selects that group's user.
     */
    @Override
    public void NavItemOnClick(View v) {
        if (null != viewPager && null != pageViews && null != pageViews.get(getListCount())) {
            int index = navContainer.indexOfChild(v);
            resetItems();
            selectTab(index);
            viewPager.setCurrentItem(index);
            initLoadingView();// 进入列表页面，初始化loadingimage位置
        }
    }

    private void resetItems() {
        int len = navItems.size();
        if (0 != len) {
            for (int i = 0; i < len; i++) {
                ((NavItemView) navItems.get(i)).deselect();
            }
        }
    }

    /**
     * Flips between browsing (tab 0) and selecting (tab 1) and swaps the two bottom bars and the
     * edit and cancel buttons. Entering selection sets mode 1 and then calls toggleSelectAll,
     * which sees mode 1, sets mode 0 and calls selectAll(false), so the mode ends at 0.
     */
    private void toggleEditMode() {
        if (getCurrentTab() == 1) {
            setCurrentTab(0);
            setAllSelected(false);
            flashAndSendLayout.setVisibility(View.VISIBLE);
            selectAllAndDeleteLayout.setVisibility(View.INVISIBLE);
            editButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.INVISIBLE);
        } else {
            setCurrentTab(1);
            setAllSelected(true);
            flashAndSendLayout.setVisibility(View.INVISIBLE);
            selectAllAndDeleteLayout.setVisibility(View.VISIBLE);
            setMode(1);
            editButton.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            toggleSelectAll();
        }
    }

    /**
     * Measures the loading image with unspecified specs to read its natural height before layout
     * and gives the text that same height; the animation is the image's background drawable.
     */
    private void initLoadingView() {
        loadingImage = (ImageView) findViewById(R.id.iv_loading);
        loadingImage.measure(0, 0);
        int height = loadingImage.getMeasuredHeight();
        loadingText = (TextView) findViewById(R.id.tv_loadingword);
        loadingText.setHeight(height);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
    }

    private void selectTab(int group) {
        NavItemView item = (NavItemView) navItems.get(group);
        item.select();
    }

    /**
     * Sums the widths of the tabs before index to get the scroll offset: with tabs 120 and 90
     * pixels wide, index 2 scrolls to 210. Widths read 0 until the tabs have been laid out.
     */
    private void scrollNavToIndex(int index) {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            int width = navContainer.getChildAt(i).getWidth();
            offset += width;
        }
        navScroll.smoothScrollTo(offset, 0);
    }

    /**
     * Flips the mode and applies the matching selectAll: mode 0 becomes 1 with every row selected,
     * and any other mode becomes 0 with none selected.
     */
    public void toggleSelectAll() {

        if (getMode() == 0) {
            setMode(1);
            selectAll(true);
        } else {
            setMode(0);
            selectAll(false);
        }
    }

    /**
     * Does nothing until refreshList has set listView. The action controls are enabled only when
     * the list is empty, because setLoading receives isListEmpty().
     */
    @Override
    public void setListAdapter(ScheduleListAdapter adapter) {
        if (null != listView && null != adapter) {
            listView.setDividerHeight(0);
            listView.setCacheColorHint(0);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            listView.setOnScrollListener(this);
            // 读取完毕
            setLoading(isListEmpty());
            // An empty list sets tab 1 so that toggleEditMode takes its first branch and settles
            // in browsing with the edit button visible; a non-empty list hides both edit and
            // cancel.
            if (isListEmpty()) {
                setCurrentTab(1);
                toggleEditMode();
            } else {
                flashAndSendLayout.setVisibility(View.VISIBLE);
                selectAllAndDeleteLayout.setVisibility(View.INVISIBLE);
                editButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds tabs and pages from scratch in one loop, so tab i and page i both belong to
     * groups.get(i); each group entry must be a CharSequence. Only the first tab is marked, and
     * selectShareUser is then called for the current list index.
     */
    @Override
    public void showGroupTabs(List groups) {
        if (null != groups) {
            navContainer = (LinearLayout) findViewById(R.id.ll_common_horizontal_slide_nav_container);
            navContainer.removeAllViews();
            navItems.clear();
            pageViews.clear();
            for (int i = 0; i < groups.size(); i++) {
                NavItemView item = new NavItemView(this);
                item.setListener(this);
                item.setTitle((CharSequence) groups.get(i));
                navContainer.addView(item.getItemView());
                navItems.add(item);
                if (i == 0) {
                    selectTab(i);
                }
                LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.adapter_shcedule_view, null);
                pageViews.add(view);
            }
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
            selectShareUser(getListCount());
        }
    }

    @Override
    public void setRefreshState(boolean clicked, boolean connected) {

    }

    /**
     * true enables and false disables the edit, cancel, flash, select-all and delete controls;
     * sendMailButton is not changed.
     */
    @Override
    public void setLoading(boolean enabled) {
        editButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);
        flashButton.setEnabled(enabled);
        selectAllButton.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
    }

    /**
     * Closes the dialog before deleting the selected rows; select mode 3 was set when delete was
     * pressed.
     */
    @Override
    public void onConfirm() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        deleteSelected();
    }

    @Override
    public void onCancel() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A new dialog is built on each call with the given text, and this page is its listener, so
     * onConfirm or onCancel follows.
     */
    public void showDeleteDialog(String warnings) {
        DebugLog.log("myError", "showDeleteDialog()");
        dialog = new ConfirmDialog(this, R.style.MyDialog, warnings);
        dialog.setListener(this);
        dialog.show();
    }

    /**
     * Uses the loading views found by the most recent initLoadingView call.
     */
    @Override
    public void showShareUserError() {
        loadingImage.setVisibility(View.GONE);
        loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
    }

    /**
     * Reloads the adapter and returns to browsing: the tab is forced to 1 so that toggleEditMode
     * switches it to 0.
     */
    @Override
    public void refreshTitle() {
        refreshAdapter();
        setCurrentTab(1);
        toggleEditMode();
    }

    @Override
    public void onBackClick(View v) {
        goBack();
    }

    /**
     * Edit and cancel share one handler because toggleEditMode picks the direction from
     * getCurrentTab. Delete sets select mode 3 and asks for confirmation before anything is
     * removed.
     */
    @Override
    public void onClick(View v) {
        if (R.id.b_back == v.getId()) {
            goBack();
        } else if (v.getId() == R.id.b_edit || v.getId() == R.id.b_cancel) {
            toggleEditMode();
        } else if (v.getId() == R.id.iv_sendMail) {
            openAddPage();
        } else if (v.getId() == R.id.iv_selectAll) {
            toggleSelectAll();
        } else if (v.getId() == R.id.iv_delete) {
            DebugLog.log("myError", "iv_delete");
            setSelectMode(3);
            showDeleteDialog(getResources().getString(R.string.str_tv_mail_dialog_deleteSchedule_content));
        } else if (v.getId() == R.id.iv_flash) {
            refresh();
        }
    }

    /**
     * In browsing, a row opens the detail for its position; in selection, it toggles that row's
     * selection.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getCurrentTab() == 0) {
            openDetail(position);
        } else {
            changeSelectState(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_schedule_list);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager = null;
        navScroll = null;
        pageViews = null;
        listView = null;
        gestureDetector = null;
        loadingImage = null;
        loadingAnimation = null;
        loadingText = null;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * The bound check skips a page index that has no matching tab. A valid page becomes the
     * current list index, its tab is scrolled into view, and its group's user is selected.
     */
    @Override
    public void onPageSelected(int page) {
        resetItems();
        if (page < getGroupCount()) {
            selectTab(page);
            setListCount(page);
            scrollNavToIndex(page);
            initLoadingView();// 翻页后显示列表初始化loadingimag位置
            selectShareUser(page);
        }
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

    }

    /**
     * Loads more only when scrolling stops with the last row visible and the page is in browsing:
     * with 20 rows, getLastVisiblePosition must be 19.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                && getCurrentTab() == 0) {
            showListLoading();
            loadMore();
        }
    }

    /**
     * The back key stops the loading display and calls goBack, then the key is still passed on to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideLoading();
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The fling reaches the inherited handler only while the list index is 0, and true is returned
     * when that handler consumes it; every other case returns false.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (getListCount() == 0)
            if (super.onFling(e1, e2, velocityX, velocityY)) {
                return true;
            }
        return false;
    }

    /**
     * Points listView at the list inside the current page's layout; setListAdapter,
     * hideListLoading and showEmptyList act on whichever list this last chose.
     */
    @Override
    public void refreshList() {
        int page = getListCount();
        listView = (ListView) ((LinearLayout) pageViews.get(page)).findViewById(R.id.lv_schedulelist);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * When focus returns and all three loading views exist, the animation restarts from its first
     * frame.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && null != loadingImage && null != loadingText && null != loadingAnimation) {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
                loadingAnimation.start();
            } else {
                loadingAnimation.start();
            }
        }
    }

    /**
     * Only the result code is checked: RESULT_OK from any started page switches to the first
     * group's account and refreshes, and other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.log("myError", "resultCode = " + resultCode);
        switch (resultCode) {
            case RESULT_OK:
                DebugLog.log("myError", "onActivityResult");
                setEmailType(getGroupAccount(0));
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Ends the loading display and returns to browsing when no more rows are available.
     */
    @Override
    public void showNoMoreData() {
        DebugLog.log("myError", "getNext_callback()");
        hideListLoading();
        setCurrentTab(0);
    }

    /**
     * Looks the loading views up again first, then restarts the animation from its first frame
     * even if it was already running.
     */
    @Override
    public void showListLoading() {
        initLoadingView();
        if (null != pageViews && null != loadingImage && null != loadingText && null != loadingAnimation) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setText(getResources().getString(R.string.str_tv_loading_text));

            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }
            loadingAnimation.start();
        }
    }

    /**
     * Stops the animation, hides the image and replaces the text with the load word plus the
     * current time as month/day/year and 12-hour time with an AM/PM marker; Locale.ENGLISH keeps
     * that marker in English.
     */
    @Override
    public void hideListLoading() {
        if (null != listView) {
            listView.setVisibility(View.VISIBLE);
        }
        if (null != loadingImage && null != loadingText && null != loadingAnimation) {
            loadingAnimation.stop();

            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy hh:mm aa", Locale.ENGLISH);
            Date date = new Date();
            String str = formatter.format(date);
            loadingText.setText(getResources().getString(R.string.str_tv_email_loadword) + " " + str);
            loadingImage.setVisibility(View.GONE);
            loadingText.setText(getResources().getString(R.string.str_tv_email_loadword) + " " + str);
        }
    }

    @Override
    public void showLoadFailed() {
        loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
    }

    /**
     * Hides the current list and shows the no-data text in the loading area.
     */
    @Override
    public void showEmptyList() {
        listView.setVisibility(View.GONE);
        loadingText.setText(getResources().getString(R.string.str_tv_no_schedule_data_text));
    }
}
