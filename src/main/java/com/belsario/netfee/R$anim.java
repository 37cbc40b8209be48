package com.belsario.netfee;

public final class R$anim {
    public static final int lan_loading = 2130968582;
    public static final int push_left_in = 2130968584;
    public static final int push_left_out = 2130968585;
    public static final int push_right_in = 2130968586;
    public static final int push_right_out = 2130968587;
}
