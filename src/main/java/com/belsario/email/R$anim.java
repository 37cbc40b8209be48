package com.belsario.email;

public final class R$anim {
    public static final int accelerate_interpolator = 2130968576;
    public static final int decelerate_interpolator = 2130968577;
    public static final int fade_in = 2130968580;
    public static final int fade_out = 2130968581;
    public static final int lan_loading = 2130968582;
    public static final int push_left_in = 2130968584;
    public static final int push_left_out = 2130968585;
    public static final int push_right_in = 2130968586;
    public static final int push_right_out = 2130968587;
}
