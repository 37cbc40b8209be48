/*
 * Contact list screen built on ContactListFun. onCreate wires a contact ListView, a letter index
 * ListView and a refresh button, then calls loadContacts. Contacts arrive in showContacts, which
 * builds a ContactIndexAdapter and uses the String entries among its items as the index letters.
 * Clicking a letter scrolls the contact list to that same entry.
 */
package com.belsario.contact.business.contact.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belsario.contact.R;
import com.belsario.contact.business.contact.controller.ContactListFun;
import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.business.contact.view.index.ContactIndexAdapter;
import com.belsario.core.view.CommonTopBackBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：通讯录列表页面（按拼音首字母分组，右侧字母索引栏）
 */
public class ContactListPage extends ContactListFun implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private ListView contactList; // 联系人列表
	private ListView indexList; // 字母索引栏
	private View refreshButton; // 加载失败时重新加载
	private ContactIndexAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_contact_list);
		((CommonTopBackBar) findViewById(R.id.rl_contact_title_bar)).setBackClickListener(this);
		contactList = (ListView) findViewById(R.id.lv_contact);
		contactList.setOnItemClickListener(this);
		indexList = (ListView) findViewById(R.id.lv_contact_index);
		indexList.setOnItemClickListener(this);
		refreshButton = findViewById(R.id.btn_refresh_contact_list);
		refreshButton.setOnClickListener(this);
		loadContacts();
	}

	@Override
	public void showContacts(List contacts) {
		// An empty list still gets a new adapter, so the list shows no rows and the index has no
		// letters.
		if (contacts.size() == 0) {
			dataManager.showToast(this, getString(R.string.str_tv_no_contact_data_text));
		}
		adapter = new ContactIndexAdapter(this, contacts);
		contactList.setAdapter(adapter);
		// 索引栏：列表中出现的首字母
		List letters = new ArrayList();
		// Letters enter the index in the same order they have in the adapter's items.
		for (Object item : adapter.getItems()) {
			if (item instanceof String) {
				letters.add(item);
			}
		}
		indexList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, letters));
	}

	@Override
	public void showLoadError(String errorMessage) {
		dataManager.showToast(this, errorMessage);
		refreshButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// The button is hidden before reloading. showLoadError makes it visible again if this
		// attempt also fails.
		refreshButton.setVisibility(View.GONE);
		loadContacts();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Both lists share this handler, so the list that was clicked picks the action. For the
		// index, indexOf finds the first adapter item equal to the clicked letter, which is where
		// that group starts.
		if (parent == indexList) {
			// 跳到该字母的分组
			contactList.setSelection(adapter.getItems().indexOf(item));
		} else if (item instanceof ContactInfo) {
			openDetail((ContactInfo) item);
		}
	}
}
