package com.belsario.mhsdxmsy;

public final class R$anim {
	public static final int decelerate_interpolator = 0x7f040001;
	public static final int accelerate_interpolator = 0x7f040000;
	public static final int dialog_enter_anim = 0x7f040002;
	public static final int dialog_exit_anim = 0x7f040003;
	public static final int fade_in = 0x7f040004;
	public static final int fade_out = 0x7f040005;
	public static final int lan_loading = 0x7f040006;
	public static final int loading_frameanim = 0x7f040007;
	public static final int push_right_in = 0x7f04000a;
	public static final int push_right_out = 0x7f04000b;
	public static final int push_left_in = 0x7f040008;
	public static final int push_left_out = 0x7f040009;
}
