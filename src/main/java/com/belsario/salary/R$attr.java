package com.belsario.salary;

public final class R$attr {
    /**  背景取值  */
    public static final int backButtonBackground=0x7f010003;
    /**  styleable 定义公共头部 Style  */
    public static final int commonTopBarStyle=0x7f010004;
    /**  标题文字取值  */
    public static final int titleText=0x7f010000;
    /**  标题文字颜色取值  */
    public static final int titleTextColor=0x7f010002;
    /**  标题文字大小取值  */
    public static final int titleTextSize=0x7f010001;
}
