/*
 * Callback for a sight page request: onResult receives the loaded page, and onSightPageError
 * receives an error message instead.
 */
package com.belsario.schoolscenery.business.schoolscenery.service;

import com.belsario.schoolscenery.business.schoolscenery.model.SightPage;

public interface SightPageListener
{
    /**
     * 结果
     * @param data
     */
    public void onResult(SightPage data);
    
    /**
     * Page错误
     * @param error
     */
    public void onSightPageError(String error);

}
