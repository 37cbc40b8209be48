/*
 * Plain holder for one list row's image view and its title and date text views, all null until
 * assigned.
 */
package com.belsario.business.mh.homepage.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
     ImageView newsImage = null;
     TextView title = null;
     TextView date = null;
}
