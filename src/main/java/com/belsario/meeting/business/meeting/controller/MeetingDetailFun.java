/*
 * Base activity for paging through meeting details. The list of ids, the start position and the
 * summary list come from the launch intent. These are read lazily on the first loadDetail call.
 * Each load first shows the summary entry held in the list, then starts a DetailConn whose
 * onResult replaces it with the full detail. Subclasses supply the view hooks. The getters for
 * title, attendees, time, room and content give them the text to show. showPrevious and showNext
 * move position by one within the id list and reload.
 */
package com.belsario.meeting.business.meeting.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.meeting.business.meeting.callback.DetailCallback;
import com.belsario.meeting.business.meeting.conn.DetailConn;
import com.belsario.meeting.business.meeting.model.MeetingDetail;
import com.belsario.meeting.business.meeting.model.MeetingList;
import com.belsario.meeting.business.meeting.view.MeetingPersonnelInvPage;

import java.util.Vector;

/**
 * 会议详细信息功能处理类
 * 
 */
public abstract class MeetingDetailFun extends AppBaseActivity implements
		DetailCallback {
	/**
	 * Index of the shown meeting, zero-based, within idList and the list's conferences.
	 */
	private int position;
	private MeetingDetail detail;
	private Vector idList = null; // 会议编号列表
	private int state = 0;
	/**
	 * Attendees after the first two, filled as a side effect of getAttendeeNames and cleared on
	 * each load.
	 */
	private String otherAttendees = "";

	/**
	 * Number of ids passed in the intent. getPositionText shows it as the denominator.
	 */
	private int total = 0;
	private String positionText = "";
	
	/**
	 * Summary list from the intent. Its entries are shown until the full detail arrives.
	 */
	private MeetingList meetingList = null; // 会议列表

	public MeetingDetailFun() {
		addActivity(this);
	}

	/**
	 * 读取当前会议详细信息
	 */
	private void loadCurrent() {
		// Uses the field position, not the loadDetail argument. Callers keep the two equal.
		detail = (MeetingDetail) meetingList.getConferences().get(position);
		bindView();
	}

	/**
	 * 取得当前会议位置信息
	 * 
	 * @return 当前会议位置信息
	 */
	public String getPositionText() {
		// For example, position 2 with total 5 gives "3/5".
		positionText = new StringBuilder(String.valueOf(position + 1)).append("/").append(getTotal()).toString();
		return positionText;
	}

	/**
	 * 加载指定位置的会议详情<br>
	 * @param pos 选中位置
	 */
	public void loadDetail(int pos) {
		clearView();

		// On the first call, the intent is read and the argument is replaced by the stored start
		// position, so the first load ignores pos.
		if (idList == null) {
			readIntent();
			pos = position;
			updateNavigation();
		}

		// An out-of-range position does nothing: the view stays cleared and no request is sent.
		if (pos >= 0 && pos < idList.size()) {
			DebugLog.log("getMeetingDetail", "pos = " + pos);
			otherAttendees = "";
			setState(1);
			loadCurrent();
			prepareRequest();

			// Endpoint is the configured server URL plus a fixed service path. The reply comes
			// back through onResult or onDetailError.
			new DetailConn(this, (String) idList.elementAt(pos), this,
					new StringBuilder(String.valueOf(AppUtils.getServerUrl(MeetingDetailFun.this)))
		            .append("/zfmobile_port/webservice/oa/EmailInformationXMLService").toString());
		}
		
	}

	@Override
	public void onResult(MeetingDetail obj) {
		// The full detail replaces the summary entry, and the view is bound again.
		detail = obj;
		refreshDetail();
		bindView();
	}

	/**
	 * View hooks for subclasses: navigation state, loading indicator, binding, pre-request setup,
	 * clearing, refresh after detail arrives, and error display.
	 */
	public abstract void updateNavigation();

	public abstract void setLoading(boolean is);

	public abstract void bindView();

	public abstract void prepareRequest();

	public abstract void clearView();

	public abstract void refreshDetail();

	public abstract void onLoadError();

	/**
	 * 设置总的会议个数
	 * @param total 会议个数
	 */
	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public void onDetailError(String errorMsg) {
		// Shows the message as a toast, then lets the subclass react.
		dataManager.showToast(this, errorMsg);
		onLoadError();
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * 读取跳转时的相关变量
	 */
	public void readIntent() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			idList = new Vector();
			// The bundle must hold both "idList" and "pos". The ids are copied into a Vector, and
			// their count becomes the total.
			String[] meetingIdList = bundle.getStringArray("idList");
			for (int i = 0; i < meetingIdList.length; i++) {
				idList.add(meetingIdList[i]);
			}
			setTotal(meetingIdList.length);
			position = bundle.getInt("pos");
			meetingList = (MeetingList) bundle
					.getSerializable("MeetingArray");
			DebugLog.log("dbg", "MeetingDetailFun meetingIdList["+ position + "]="
					+ (String) idList.get(position));
		}
	}

	/**
	 * 重新加载信息
	 */
	public void reload() {
		loadDetail(position);
	}

	/**
	 * 打开出席人界面
	 */
	public void openAttendees() {
		// Expects a comma-separated attendee string, for example "A,B,C" becomes three entries for
		// the attendee page.
		String[] info = detail.getAttendees().split(",");
		Intent intent = new Intent(this, MeetingPersonnelInvPage.class);
		intent.putExtra("PersonnelInvs", info);
		startActivity(intent);
	}

	/**
	 * 内容含HTML标签时转换为纯文本
	 * @return
	 */
	public String getContent() {
		// Text with none of the four literal tags is returned as it is. Otherwise Html.fromHtml
		// renders it to plain text, with HtmlImageGetter supplying images.
		if (detail.getContent().indexOf("<html>") == -1
				&& detail.getContent().indexOf("<HTML>") == -1
				&& detail.getContent().indexOf("<div>") == -1
				&& detail.getContent().indexOf("<DIV>") == -1) {
			return detail.getContent();
		} else {
			return Html.fromHtml(detail.getContent(), new HtmlImageGetter(
					this), null).toString();
		}
	}
	
	public String getMeetingTitle() {
		return detail != null ? detail.getTitle() : "";
	}

	public String getAttendeeNames() {
		if (detail != null) {
			String userName = detail.getAttendees();

			// Returns the first two names and appends the rest to otherAttendees. For example,
			// "A,B,C,D" returns "A,B" and leaves otherAttendees as "C,D".
			String[] params = userName.split(",");
			setLoading(true);
			for (int i = 0; i < params.length; i++) {
				if (i == 0) {
					userName = params[0];
					DebugLog.log("getPersonnelInv", "0  ="
							+ userName);
				} else if (i == 1) {
					userName += "," + params[1];
					DebugLog.log("getPersonnelInv", "1  ="
							+ userName);
				} else {

					otherAttendees += params[i];
					if (i != params.length - 1) {
						otherAttendees += ",";
					}
					DebugLog.log("getPersonnelInv", "2  ="
							+ otherAttendees);
				}
			}
			return userName;
		} else {
			return "";
		}
	}
	
	public String getMeetingTime() {
		return detail != null ? detail.getTime() : "";
	}
	
	public String getMeetingRoom() {
		return detail != null ? detail.getRoom() : "";
	}

	public boolean isFirst() {

		if (position <= 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isLast() {

		// The last index is idList.size() - 1. With 5 ids, position 4 is last.
		if (position >= idList.size() - 1) {
			return true;
		} else {

			return false;
		}
	}

	/**
	 * 显示上一条
	 */
	public void showPrevious() {
		// 上一条
		if (position > 0) {
			// position is moved before loading, since loadCurrent reads the field. Navigation is
			// refreshed even when no move happened.
			loadDetail(--position);
		}
		updateNavigation();
	}

	/**
	 * 显示下一条
	 */
	public void showNext() {
		// 下一条
		if (position < idList.size() - 1) {
			loadDetail(++position);
		}
		updateNavigation();
	}
	
	public int getTotal() {
		return total;
	}

}
