/*
 * Settings screen that mirrors stored preferences in three checkboxes and a two-button remind
 * group, writing each change back through SettingPageFun. refreshSwitches reads the stored values
 * into the widgets and picks each checkbox's drawable. The two change listeners then persist user
 * edits and swap drawables. Listeners are bound before refreshSwitches runs, so any setChecked
 * there that changes a widget's state also fires a listener and writes the just-read value back.
 */
package com.belsario.business.mh.more.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belsario.DrawableIds;
import com.belsario.LayoutRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.more.controller.SettingPageFun;
import com.belsario.core.util.AppUtils;
import com.belsario.core.view.CommonTopBackBar;

public class SettingPage extends SettingPageFun implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

	private CheckBox newsPushBox = null;
	private CheckBox emailPushBox = null;
	private CheckBox exitAfterReceiveBox = null;
	private RadioButton soundRadio = null;
	private RadioButton shakeRadio = null;
	private RadioGroup remindGroup = null;
 
	private void initViews() {
		CommonTopBackBar topbar = (CommonTopBackBar)findViewById(ViewIds.ctb_more_setting_top_bar);
		topbar.setBackClickListener(this);
		
		newsPushBox = (CheckBox) findViewById(ViewIds.cb_setting_news_push);
		newsPushBox.setButtonDrawable(DrawableIds.setting_checkbox_selector);

		emailPushBox = (CheckBox) findViewById(ViewIds.cb_setting_email_push);
		emailPushBox.setButtonDrawable(DrawableIds.setting_checkbox_selector);

		exitAfterReceiveBox = (CheckBox) findViewById(ViewIds.cb_exit_after_receive_msg);
		exitAfterReceiveBox.setButtonDrawable(DrawableIds.setting_checkbox_selector);

		remindGroup = (RadioGroup) findViewById(ViewIds.rg_setting_remind_group);
		soundRadio = (RadioButton) findViewById(ViewIds.rb_setting_remind_sound);
		// Tags 0 and 1 match the remind codes that the radio-group listener saves for sound and
		// shake.
		soundRadio.setTag(0);
		shakeRadio = (RadioButton) findViewById(ViewIds.rb_setting_remind_shake);
		shakeRadio.setTag(1);

		// These drawables are replaced again by refreshSwitches, which sets the selected or normal
		// icon for each box.
		newsPushBox.setButtonDrawable(DrawableIds.email_checkbox_selector);
		emailPushBox.setButtonDrawable(DrawableIds.email_checkbox_selector);
		exitAfterReceiveBox.setButtonDrawable(DrawableIds.email_checkbox_selector);
		bindListeners();
		refreshSwitches();
	}

	private void bindListeners() {
		newsPushBox.setOnCheckedChangeListener(this);
		emailPushBox.setOnCheckedChangeListener(this);
		exitAfterReceiveBox.setOnCheckedChangeListener(this);
		remindGroup.setOnCheckedChangeListener(this);
	}

	public void refreshSwitches() {
		newsPushBox.setChecked(AppUtils.isNewsPushEnabled(SettingPage.this));
		if (newsPushBox.isChecked()) {
			newsPushBox
					.setButtonDrawable(DrawableIds.setting_ico01_sel);
		} else {
			newsPushBox
					.setButtonDrawable(DrawableIds.setting_ico01_normal);
		}

		emailPushBox.setChecked(AppUtils.isEmailPushEnabled(SettingPage.this));
		if (emailPushBox.isChecked()) {
			emailPushBox
					.setButtonDrawable(DrawableIds.setting_ico01_sel);
		} else {
			emailPushBox
					.setButtonDrawable(DrawableIds.setting_ico01_normal);
		}
		// Each box follows the same pattern: load the stored flag, then choose the selected or
		// normal icon to match it.
		exitAfterReceiveBox.setChecked(AppUtils.isExitAfterReceive(SettingPage.this));
		if (exitAfterReceiveBox.isChecked()) {
			exitAfterReceiveBox
					.setButtonDrawable(DrawableIds.setting_ico01_sel);
		} else {
			exitAfterReceiveBox
					.setButtonDrawable(DrawableIds.setting_ico01_normal);
		}

		// A stored type of 1 selects shake; any other value selects sound.
		if (AppUtils.getRemindType(SettingPage.this) == 1) {
			shakeRadio.setChecked(true);
		} else {
			soundRadio.setChecked(true);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int id = buttonView.getId();
		// The drawable follows the checked state for all three boxes before the per-box save.
		if (isChecked) {
			buttonView.setButtonDrawable(DrawableIds.setting_ico01_sel);
		} else {
			buttonView.setButtonDrawable(DrawableIds.setting_ico01_normal);
		}

		if (id == ViewIds.cb_setting_news_push) {
			setNewsPush(isChecked);
		} else if (id == ViewIds.cb_setting_email_push) {
			// Turning email push off also clears stored email data; turning it on clears nothing.
			setEmailPush(isChecked);
			clearEmailData(isChecked);
		}else if(id == ViewIds.cb_exit_after_receive_msg) {
			setExitAfterReceive(isChecked);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's current selection rather than checkedId. Sound saves 0, shake saves 1,
		// and any other id saves nothing.
		if (group.getCheckedRadioButtonId() == ViewIds.rb_setting_remind_sound) {
			saveRemindType(0);
		} else if (group.getCheckedRadioButtonId() == ViewIds.rb_setting_remind_shake) {
			saveRemindType(1);
		}
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.page_setting);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		newsPushBox = null;
		emailPushBox = null;
		exitAfterReceiveBox = null;
		soundRadio = null;
		shakeRadio = null;
	}

}
