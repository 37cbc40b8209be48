package com.belsario.classroom;

public final class R$attr {
    public static final int backButtonBackground=0x7f010003;
    public static final int commonTopBarStyle=0x7f010004;
    public static final int titleText=0x7f010000;
    public static final int titleTextColor=0x7f010002;
    public static final int titleTextSize=0x7f010001;
}
