package com.belsario.teachersyllabus;

public final class R$styleable {
    public static final int CommonTopBackBar_backButtonBackground = 3;
    public static final int CommonTopBackBar_titleText = 0;
    public static final int CommonTopBackBar_titleTextColor = 2;
    public static final int CommonTopBackBar_titleTextSize = 1;
    public static final int[] CommonTopBackBar = {2130771968, 2130771969, 2130771970, 2130771971};
}
