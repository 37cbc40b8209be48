package com.belsario.notice;

public final class R$anim {
	// 声明时间渐快，速率逐渐加快
	public static final int accelerate_interpolator=0x7f040000;
	// 声明时间渐慢，速率逐渐减慢
	public static final int decelerate_interpolator=0x7f040001;
	//淡入
	public static final int fade_in=0x7f040004;
	//淡出
	public static final int fade_out=0x7f040005;
	public static final int lan_loading=0x7f040006;
	/** 页面进入动画 */
	public static final int push_left_in=0x7f040008;
	/** 页面进入动画 */
	public static final int push_left_out=0x7f040009;
	/** 页面退出动画 */
	public static final int push_right_in=0x7f04000a;
	/** 页面退出动画 */
	public static final int push_right_out=0x7f04000b;
}
