/*
 * Sorts labelled student attributes into two ordered NameValuePair lists, identity fields versus
 * the rest; the getters return the live lists, not copies.
 */
package com.belsario.studentinfo.business.studentinfo.model;

import java.util.ArrayList;
import java.util.List;

public class StudentInfoSet {
	private List basicInfo = new ArrayList();
	private List otherInfo = new ArrayList();

	public List getBasicInfo() {
		return this.basicInfo;
	}

	public void addItem(String name, String value) {
		// Labels are matched exactly. The eight identity labels go to basicInfo, and the
		// enrollment status label is dropped. Any other label, such as one with a trailing space,
		// lands in otherInfo. A null name throws NullPointerException.
		if (!name.equals("学号") && !name.equals("姓名") && !name.equals("姓名拼音")
				&& !name.equals("性别") && !name.equals("出生日期")
				&& !name.equals("民族") && !name.equals("政治面貌")
				&& !name.equals("身份证号")) {
			if (!name.equals("学籍状态")) {
				NameValuePair item = new NameValuePair();
				item.setName(name);
				item.setValue(value);
				this.otherInfo.add(item);
			}
		} else {
			NameValuePair item = new NameValuePair();
			item.setName(name);
			item.setValue(value);
			this.basicInfo.add(item);
		}
	}

	public List getOtherInfo() {
		return this.otherInfo;
	}
}
