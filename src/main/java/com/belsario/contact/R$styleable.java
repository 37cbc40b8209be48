package com.belsario.contact;

public final class R$styleable {
    public static final int CommonTopBackBar_backButtonBackground = 3;
    public static final int CommonTopBackBar_titleText = 0;
    public static final int CommonTopBackBar_titleTextColor = 2;
    public static final int CommonTopBackBar_titleTextSize = 1;
    public static final int[] CommonTopBackBar;

    static {
        int[] attrs = new int[4];
        attrs[0] = 2130771968;
        attrs[1] = 2130771969;
        attrs[2] = 2130771970;
        attrs[3] = 2130771971;
        CommonTopBackBar = attrs;
    }
}
