package com.belsario.salary;

public final class R$anim {
    /**  Loading lan  */
    public static final int lan_loading=0x7f040006;
    /**  作用：从右向左切换效果 
 说明：动画为普通动画
  */
    public static final int push_left_in=0x7f040008;
    public static final int push_left_out=0x7f040009;
    /**  作用：从左向右切换效果 
 说明：动画为普通动画
  */
    public static final int push_right_in=0x7f04000a;
    public static final int push_right_out=0x7f04000b;
}
