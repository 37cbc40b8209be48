/*
 * A GridView that measures itself tall enough to show every row, for use inside a scrolling
 * parent.
 */
package com.belsario.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 使得GridView可以完整以平铺的方式显示在ScrollView中
 * 
 */
public class NoScrollGridView extends GridView {
	
	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int expandSpec) {
		// Integer.MAX_VALUE >> 2 fits in a measure spec's size bits; AT_MOST with it lets GridView
		// report the full height of all its rows.
		int expandHeight = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandHeight);
	}
}
