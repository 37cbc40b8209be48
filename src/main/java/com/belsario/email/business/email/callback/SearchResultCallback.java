/*
 * Single-method callback passing a result list along with one suggested ContactItem, with no
 * separate error path.
 */
package com.belsario.email.business.email.callback;

import com.belsario.email.business.email.model.ContactItem;

import java.util.List;

public interface SearchResultCallback {
	void onResult(List list,ContactItem suggestItem);

}
