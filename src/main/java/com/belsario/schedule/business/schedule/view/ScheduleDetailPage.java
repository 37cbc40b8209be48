/*
 * Shows one schedule at a time with back, previous and next controls, while the inherited
 * controller loads the data and calls the update and loading hooks here. onCreate builds the views
 * and listeners before loadFromIntent, so every view exists before a hook can use it. While a load
 * runs, the content text is hidden behind a loading panel with a frame animation. On failure the
 * panel stays on screen with an error text, and a click on it asks the controller to reload the
 * current entry. The navigation buttons switch drawables depending on whether the entry is the
 * first or the last.
 */
package com.belsario.schedule.business.schedule.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.schedule.R;
import com.belsario.schedule.business.schedule.controller.ScheduleDetailFun;

public class ScheduleDetailPage extends ScheduleDetailFun implements View.OnClickListener {

    private Button backButton = null;
    private ImageButton nextButton = null;
    private ImageButton upwardButton = null;
    private TextView countText = null;
    private TextView themeText = null;
    private TextView startTimeText = null;
    private TextView endTimeText = null;
    private TextView contentText = null;
    private LinearLayout loadingContainer = null;
    private ImageView loadingImage = null;
    private AnimationDrawable loadingAnimation = null;
    private TextView loadingText = null;
    private RelativeLayout backToTopLayout = null;

    /**
     * The loading image is measured with unspecified specs (0, 0) before layout to get its natural
     * height, and the loading text gets that same height so the two line up.
     */
    private void initViews() {
        backToTopLayout = (RelativeLayout) this.findViewById(R.id.rl_schedule_backtop);
        backButton = (Button) this.findViewById(R.id.bt_schedule_detail_back);
        nextButton = (ImageButton) this.findViewById(R.id.bt_schedule_detail_next);
        upwardButton = (ImageButton) this.findViewById(R.id.bt_schedule_detail_upward);
        countText = (TextView) this.findViewById(R.id.tv_schedule_detail_count_text);
        themeText = (TextView) this.findViewById(R.id.tv_schedule_detial_theme);
        startTimeText = (TextView) this.findViewById(R.id.tv_schedule_detail_start_time);
        endTimeText = (TextView) this.findViewById(R.id.tv_schedule_detail_end_time);
        contentText = (TextView) this.findViewById(R.id.tv_schedule_detail_content);

        loadingContainer = (LinearLayout) this.findViewById(R.id.ll_page_inner_loading);
        loadingContainer.setOnClickListener(this);
        loadingImage = (ImageView) loadingContainer.findViewById(R.id.iv_page_inner_loading);
        loadingImage.measure(0, 0);
        int height = loadingImage.getMeasuredHeight();
        loadingText = (TextView) this.findViewById(R.id.tv_page_inner_loading_text);
        loadingText.setHeight(height);
        // The animation is the image's background drawable, so the layout must give that image an
        // AnimationDrawable background or this cast fails.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
    }

    private void bindListeners() {
        backToTopLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        upwardButton.setOnClickListener(this);
        loadingContainer.setOnClickListener(this);
    }

    @Override
    public void updateTheme() {
        themeText.setText(getThemeText());
    }

    @Override
    public void updateDate() {
        startTimeText.setText(getDate());
        endTimeText.setText(getStartTime());
    }

    @Override
    public void updateStartTime() {
        contentText.setText(getContent());
    }

    @Override
    public void updateContent() {
        countText.setText(getPageLabel());
    }

    /**
     * The first page shows a fixed upward icon and the last page a fixed next icon. Other pages
     * get the selector drawables, which depend on the button's state.
     */
    @Override
    public void updateNavigation() {
        if (isFirstPage()) {
            upwardButton.setBackgroundResource(R.drawable.mail_ico_upward02);
        } else {
            upwardButton.setBackgroundResource(R.drawable.email_detail_upward_button_selector);
        }
        if (isLastPage()) {
            nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
        } else {
            nextButton.setBackgroundResource(R.drawable.email_detail_next_button_selector);
        }
    }

    /**
     * Content is made INVISIBLE rather than GONE, so it keeps its space under the panel. The
     * loading text is also reset, so an earlier error message is replaced when a reload starts.
     */
    @Override
    public void showDetailLoading() {
        if (null != loadingContainer) {
            contentText.setVisibility(View.INVISIBLE);
            loadingContainer.setVisibility(View.VISIBLE);
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
            loadingAnimation.start();
        }
    }

    /**
     * Removes the panel from the layout with GONE and stops the animation; the checks skip the
     * work when the views are absent.
     */
    @Override
    public void hideDetailLoading() {
        if (null != contentText && null != loadingContainer) {
            contentText.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.GONE);
            loadingAnimation.stop();
        }
    }

    /**
     * Acts only while the loading panel is on screen. It hides the spinner image and shows the
     * error text, and leaves the panel visible so a tap on it can call reloadCurrent.
     */
    @Override
    public void showEmptyState() {
        if (loadingContainer.isShown()) {
            loadingImage.setVisibility(View.GONE);
            loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
        }
    }

    /**
     * A click on the loading panel reloads the current entry; clicks on views not listed here are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_schedule_detail_back) {
            closePage();
        } else if (v.getId() == R.id.bt_schedule_detail_next) {
            showNext();
        } else if (v.getId() == R.id.bt_schedule_detail_upward) {
            showPrevious();
        } else if (v.getId() == R.id.ll_page_inner_loading) {
            reloadCurrent();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.page_schedule_detail);
        initViews();
        bindListeners();
        loadFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        backButton = null;
        nextButton = null;
        upwardButton = null;
        countText = null;
        themeText = null;
        startTimeText = null;
        endTimeText = null;
        contentText = null;
        backToTopLayout = null;
    }

    /**
     * The back key closes the page through closePage, and the key is then still passed on to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Whenever the window regains focus while the panel is shown, the animation restarts from its
     * first frame; it is stopped first if it was still running.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && loadingContainer.isShown()) {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
                loadingAnimation.start();
            } else {
                loadingAnimation.start();
            }
        }
    }
}
