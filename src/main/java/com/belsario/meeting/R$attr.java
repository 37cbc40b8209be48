package com.belsario.meeting;

public final class R$attr {
    public static final int backButtonBackground = 2130771971;
    public static final int commonTopBarStyle = 2130771972;
    public static final int titleText = 2130771968;
    public static final int titleTextColor = 2130771970;
    public static final int titleTextSize = 2130771969;
}
