/*
 * Flow-layout ViewGroup that places visible children left to right with SPACING between them. A
 * new row starts when the next child would pass the right edge. GONE children are skipped and take
 * no space. onMeasure and onLayout must keep the same wrap test, or the measured rows and the
 * laid-out rows would differ.
 */
package com.belsario.core.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的子视图容器（如写邮件页面的收件人标签）：
 * 子视图从左到右排列，一行放不下时换到下一行
 *
 */
public class ListItem extends ViewGroup {
    /** 子视图之间的水平、垂直间距（px） */
    private static final int SPACING = 5;

    public ListItem(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width means no limit, so every child stays on one line.
        int maxWidth = (widthMode == MeasureSpec.UNSPECIFIED) ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0; // 当前行已用宽度
        int lineHeight = 0; // 当前行高度
        int usedWidth = 0; // 最宽一行的宽度
        int totalHeight = 0; // 之前各行的高度
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child on an empty line is always placed, even if it is wider than maxWidth, so it
            // gets a line to itself. Example with maxWidth 100 and three 40px children: 40, then
            // 40+5+40=85, then 85+5+40=130, which is over 100 and wraps, leaving usedWidth at 85.
            if (lineWidth > 0 && lineWidth + SPACING + w > maxWidth) {
                // 换行
                totalHeight += lineHeight + SPACING;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? SPACING : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the height of the last line, which the loop never closes.
        totalHeight += lineHeight;

        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the SPACING after the previous child, so this is the same test as
            // lineWidth + SPACING + w > maxWidth in onMeasure.
            if (x > left && x + w > maxRight) {
                // 换行
                x = left;
                y += lineHeight + SPACING;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + SPACING;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
