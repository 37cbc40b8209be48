package com.belsario.notice;

public final class R$styleable {
	public static final int[] CommonTopBackBar = new int[] { 0x7f010000,
			0x7f010001, 0x7f010002, 0x7f010003 };
	public static final int CommonTopBackBar_titleText = 0;
	public static final int CommonTopBackBar_titleTextSize = 1;
	public static final int CommonTopBackBar_titleTextColor = 2;
	public static final int CommonTopBackBar_backButtonBackground = 3;
}
