/*
 * Holds a row's ImageView, stored as the view tag by SceneryImageAdapter.getView.
 */
package com.belsario.schoolscenery.business.schoolscenery.view.adapter;

import android.widget.ImageView;

public final class ViewHolder {
	public ImageView image;
	final SceneryImageAdapter adapter;
	public ViewHolder(SceneryImageAdapter adapter){
		this.adapter = adapter;
	}
}
