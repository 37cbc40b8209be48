package com.belsario.coursetask.business.coursetask.view;

/**
 * 弹出dialog中item的点击事件接口
 */
public interface ConditionSelectListener {
    /**
     * 点击选取项
     * 
     * @param position  选择项的位置
     */
    void onConditionSelected(int position);
}
