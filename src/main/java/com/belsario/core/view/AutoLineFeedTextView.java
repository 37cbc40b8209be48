/*
 * Draws its text itself, broken into rows that fit the view's inner width. The constructor copies
 * the TextView's size and colour into a private Paint. onDraw reads the current text and has
 * wrapText split it by measuring ever longer substrings. It then draws each row at a fixed line
 * step and sets the view height from the row count that wrapText leaves in lineCount.
 */
package com.belsario.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的TextView
 */
public class AutoLineFeedTextView extends TextView {

	public AutoLineFeedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	/**
	 * android的命名空间
	 */
	private final String androidNamespace = "http://schemas.android.com/apk/res/android";// 固定写法

	/** 显示的文本 */
	private String text;
	/** 文字大小 */
	private float textSize;

	/**
	 * Size and colour are copied into it once, in readAttributes, so drawing uses the values in
	 * effect at construction.
	 */
	private Paint paint = new Paint();
	/** 一条完整的文本被分为几行显示 */
	private int lineCount;

	/**
	 * Pixels taken off the row width; half of it (2, by integer division) is added to a single
	 * row's baseline, and the whole of it is subtracted from the final height.
	 */
	private int margin = 5;

	/**
	 * 读取xml文本中的属性值
	 */
	private void readAttributes(AttributeSet attrs) {
		/** 读取文本内容 */
		text = attrs.getAttributeValue(androidNamespace, "text");
		/** 读取文本的大小 */
		textSize = getTextSize();
		/** 读取文本的颜色 */
		int textColor = getCurrentTextColor();
		/** 定义画笔 */
		paint.setAntiAlias(true);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
	}

	/**
	 * 实现每一行显示的文本内容不大于显示空间的宽度
	 * 
	 * @param text 要显示的文本
	 * @param paint 测量用的画笔
	 * @param rowWidth 每行可用的宽度
	 * @return 返回文本被分的每行显示的String[]数组
	 */
	private String[] wrapText(String text, Paint paint, float rowWidth) {
		if (text == null) {
			lineCount = 1;
			return new String[] { "" };
		}
		String[] endText = null;
		int startMeasure = 0;
		int textLength = text.length();
		int endMeasure = 1;
		int rowNumber = 0; // 当前行
		/** 文本的总宽度 */
		float textWidth = paint.measureText(text);
		/** 判断文本的宽度是否超出规定的显示宽度 */
		if (textWidth <= rowWidth) {
			lineCount = 1;
			endText = new String[] { text };
		} else {
			// Only an estimate; it is replaced by the real count of non-empty rows after
			// filtering.
			lineCount = (int) Math.ceil(textWidth / rowWidth);
			// One slot per character plus one is more than any row count can reach; unused null
			// slots are dropped after the loop.
			endText = new String[textLength + 1];
			// With a row width of 100 and each character 30 wide, "abcdef" measures 30, 60, 90 and
			// then 120, so "abc" is emitted; the row restarts at "d", and "def" is stored when the
			// last character is reached.
			for (int i = 0; i < textLength; endMeasure++, i++) {
				/** 截取出来的字符串的宽度 */
				float tempWidth = paint.measureText(text, startMeasure,
						endMeasure);
				if (tempWidth > rowWidth) {
					endText[rowNumber] = (String) text.subSequence(
							startMeasure, endMeasure - 1);
					startMeasure = endMeasure - 1;
					rowNumber++;
				}
				/** 最后一个字符时的长度 */
				if (endMeasure == textLength) {
					endText[rowNumber] = (String) text.subSequence(startMeasure,
							endMeasure);
				}
			}
		}
		/** 去空操作 */
		List<String> textList = new ArrayList<String>();
		for (String temp : endText) {
			if (temp != null && !"".equals(temp)) {
				textList.add(temp);
			}
		}
		lineCount = textList.size();
		String[] returnText = textList.toArray(new String[] {});
		return returnText;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		/** 行高 = 字符显示的下限 - 字符显示的上限 */
		float lineHeight = fm.descent - fm.ascent;
		float startX = getPaddingLeft();

		text = getText().toString();
		// The available width is the view width minus both paddings and the margin.
		String[] text1 = wrapText(text, paint, getWidth() - startX
				- getPaddingRight() - margin);
		int len = text1.length;

		if (lineCount == 1) {// 只有一行字符
			// The single row's baseline sits one line height plus half the margin below the top.
			canvas.drawText(text1[0], startX, lineHeight + margin / 2, paint);
		} else {
			float startY = lineHeight;
			for (int i = 0; i < len; i++) {
				String temp = text1[i];
				if (temp != null && !"".equals(temp)) {
					canvas.drawText(temp, startX, startY, paint);
					// Each later baseline steps down by the font's line height plus its leading.
					startY = lineHeight + fm.leading + startY;
				}else{
					lineCount--;
				}
			}
		}
		// For a text size of 20 and 2 rows, the height is 20*3-5 = 55; the size is cast to int
		// before multiplying.
		int height = ((int) textSize * (lineCount + 1)) - margin;
		setHeight(height);
	}
}
