/*
 * Returns search results as an untyped List, or an error message.
 */
package com.belsario.email.business.email.callback;

import java.util.List;

public interface SearchCallback {
	void onSearchSuccess(List lists);
	
	void onSearchError(String msg);
}
