/*
 * Caches one affairs row's four text views so recycled rows skip lookups.
 */
package com.belsario.affairs.business.affairs.view.adapters;

import android.widget.TextView;

public class AffairsItemHolder
{
	TextView titleView = null;
	TextView typeView = null;
	TextView writerView = null;
	TextView draftTimeView = null;
}
