package com.belsario.book.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @ClassName: ViewHolder 
 * @Description: 缓存类
 */
class ViewHolder {
	
	/** 书名 */
	TextView title;
	
	/** 借阅日期 */
	TextView date;
	
	/** 卡片状态 */
	ImageView stateIcon;
	
}
