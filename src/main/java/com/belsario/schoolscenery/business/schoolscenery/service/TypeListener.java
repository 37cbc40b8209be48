package com.belsario.schoolscenery.business.schoolscenery.service;

import java.util.List;

public interface TypeListener
{
    /**
     * 类型结果
     * @param data
     */
    public void onTypes(List data);
    
    /**
     * 类型错误
     * @param error
     */
    public void onTypesError(String error);

}
