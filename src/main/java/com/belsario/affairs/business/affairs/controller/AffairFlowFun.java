/*
 * Base screen logic for showing the processing steps of one pending affair. requestFlow reads the
 * affair ID from the intent on first use, shows the loading view and sends a FlowInfoConn request.
 * The answer comes through onFlowLoaded, which passes a non-empty step list to the subclass, or
 * through onFlowError, which shows the message, resets the views and clears state.
 */
package com.belsario.affairs.business.affairs.controller;

import android.os.Bundle;

import com.belsario.affairs.business.AppBaseActivity;
import com.belsario.affairs.business.affairs.service.FlowInfoCallback;
import com.belsario.affairs.business.affairs.service.conn.FlowInfoConn;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;

import java.util.List;

public abstract class AffairFlowFun extends AppBaseActivity implements FlowInfoCallback
{

    // 带办事件的ID
    private String affairId = "";

    // 流程是否已加载
    public boolean loaded = false;

    // 列表数据集
    private List flowList = null;

    public AffairFlowFun()
    {
        pushActivity(this);
    }
    
    public abstract void showFlowList(List steps);

    @Override
    public void onFlowError(String message)
    {
        showToast(this, message);
        resetViews();
        // Leaves affairId null, not empty, before calling exitActivity.
        clearState();
    }
    
    @Override
    public void onFlowLoaded(List steps)
    {
        try
        {
            // An empty list changes nothing: the loading view stays and loaded keeps its value. A
            // null list throws here, and the catch below only prints it.
            if (steps.size() != 0)
            {
                this.flowList = steps;
                hideLoadingView();
                showFlowList(steps);
                this.loaded = true;
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public abstract void showLoadingView();
    public abstract void hideLoadingView();
    public abstract void resetViews();

    public void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            affairId = bundle.getString("AffairsID");

            DebugLog.log("AffairDetailFun initBundle", " id = " + affairId);
        }
    }
    
    /**
     * 获取代办事件流程的请求
     */
    protected void requestFlow()
    {
        // Extras are read only while the ID is still the empty default, so refresh reuses the
        // stored ID.
        if (affairId.equals(""))
        {
            readIntentExtras();
        }
        showLoadingView();
        String url = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService";
        new FlowInfoConn(affairId, this, url);
    }

    protected void refresh()
    {
        requestFlow();
    }
    
    public void clearState()
    {
        affairId = null;
        exitActivity();
    }
}
