package com.belsario.notice;

public final class R$attr {
	/** 标题文字
	 */
	public static final int titleText=0x7f010000;
	/** 标题文字大小
	 */
	public static final int titleTextSize=0x7f010001;
	/** 标题文字颜色
	 */
	public static final int titleTextColor=0x7f010002;
	/** 返回按钮背景
	 */
	public static final int backButtonBackground=0x7f010003;
	/**公共topbar风格
	 * */
	public static final int commonTopBarStyle = 0x7f010004;
}
