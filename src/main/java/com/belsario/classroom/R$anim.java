package com.belsario.classroom;

public final class R$anim {
    public static final int lan_loading=0x7f040006;
    public static final int push_left_in=0x7f040008;
    public static final int push_left_out=0x7f040009;
    public static final int push_right_in=0x7f04000a;
    public static final int push_right_out=0x7f04000b;
}
