/*
 * Base screen logic for viewing one pending affair. It reads the affair's ID, title and table name
 * from the launching intent, sends a TableInfoConn request and gets the result back through the
 * AffairInfoCallback methods, which pass it to abstract hooks for display. Attachments open from
 * one of two local cache folders when a copy is there; otherwise they are downloaded, and large
 * ones first go through a confirmation hook. The loaded detail is kept so goToSuggestion can
 * forward its fields, and an error clears all state and exits.
 */
package com.belsario.affairs.business.affairs.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.affairs.business.AppBaseActivity;
import com.belsario.affairs.business.affairs.model.TaskInfo;
import com.belsario.affairs.business.affairs.service.AffairInfoCallback;
import com.belsario.affairs.business.affairs.service.conn.TableInfoConn;
import com.belsario.affairs.business.affairs.view.AffairsFlowPage;
import com.belsario.affairs.business.affairs.view.AffairsSuggestionPage;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.filedownload.business.filedownload.view.FileDownLoadPage;

import java.util.HashMap;
import java.util.List;

public abstract class AffairDetailFun extends AppBaseActivity implements AffairInfoCallback
{

    // 事件标题
    private String affairsTitle = "";

    // 带办事件的ID
    private String affairsId = "";

    // 办公系统待办事件的TableName
    private String tableName = "";

    // 详细信息是否已加载
    public boolean loaded = false;

    // 附件列表
    public List attachmentList = null;

    // 附件对应的ID列表
    public String[] attachmentIds = null;
    // 附件名称列表
    public String[] attachmentNames = null;
    // 附件大小列表
    public String[] attachmentSizes = null;
    // 待办事件
    private TaskInfo affairDetail = null;

    public AffairDetailFun()
    {
        // Each new instance is handed to pushActivity; clearState later calls exitActivity.
        pushActivity(this );
    }
    
    /**
     * Called from openAttachment only for attachments judged large, before any download screen is
     * opened.
     */
    public abstract void confirmAttachmentDownload(int i);
    public abstract void showAffairDetail(TaskInfo taskInfo);
    /**
     * Called with false right after a request is created and with true when either a result or an
     * error arrives.
     */
    public abstract void setLoadingState(boolean isComplete);
    
    // 打开附件：本地已有则直接打开，否则按大小分别处理
    public void openAttachment(int index)
    {
        String fileId = attachmentIds[index];
        // Local copies are named ID, then "_-", then name: ID "7" and name "a.doc" give
        // "7_-a.doc". index must be valid in both attachmentIds and attachmentNames.
        String fileName = fileId + "_-" + attachmentNames[index];
        String filePath = AppUtils.getCacheRoot(this) + "Attachment/";
        String mPath = getCacheDir() + "/Attachment/";

        // The app cache root is checked first and the context cache directory second; a download
        // starts only when neither holds the file.
        if (AppUtils.fileExists(filePath, fileName))
        {
            AppUtils.openLocalFile(this, filePath, fileName);
        }
        else
        {
            if (AppUtils.fileExists(mPath, fileName))
            {
                AppUtils.openLocalFile(this, mPath, fileName);
            }
            else
            // 点击下载附件
            {
                // Large attachments wait for the subclass confirmation, while small ones open the
                // download screen at once.
                if (isLargeAttachment(index))
                {
                    confirmAttachmentDownload(index);
                }
                else
                {
                    openFileDownload(index);
                }
            }
        }
    }
    
    // 详细信息加载完成
    @Override
    public void onDetailLoaded(TaskInfo taskInfo)
    {
        // The loading state is marked complete even for a null taskInfo; in that case the loading
        // view stays, nothing is shown and loaded keeps its value.
        setLoadingState(true);

        if (taskInfo != null)
        {
            this.affairDetail = taskInfo;
            hideLoadingView();
            showAffairDetail(taskInfo);
            // Set only after showAffairDetail has returned.
            this.loaded = true;
        }
    }

    @Override
    public void onDetailError(String message)
    {
        setLoadingState(true);
        showToast(this, message);
        resetViews();
        // After this the ID, title and table name hold null rather than their empty-string
        // defaults.
        clearState();
    }

    // 附件大小不小于1M时视为大附件
    public boolean isLargeAttachment(int index)
    {
    	boolean isLarge = false;

        // Returns false when no sizes were given, the index is past the end, or the entry is
        // blank.
        if (attachmentSizes != null && index < attachmentSizes.length)
        {
            String fileSize = attachmentSizes[index];
            if (fileSize != null && !"".equals(fileSize.trim()))
            {
                // Sizes are read as megabytes by removing every "M": "2.5M" gives 2.5 and counts
                // as large, "1M" gives exactly 1.0 and also counts, and "0.8M" gives 0.8 and does
                // not.
                double size = Double.valueOf(fileSize.replaceAll("M", ""));
                if (size >= 1.0)
                {
                	isLarge = true;
                }
            }

        }
        return isLarge;
    }

    public void openFileDownload(int i)
    {
        Intent intent = new Intent(this,FileDownLoadPage.class);
        // The download screen gets the attachment's ID and name under the keys "id" and "name".
        intent.putExtra("id", attachmentIds[i]);
        intent.putExtra("name", attachmentNames[i]);
        startActivity(intent);
    }
    
    public abstract void showLoadingView();
    public abstract void hideLoadingView();
    public abstract void resetViews();

    // 获取待办事件的相关信息
    public void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            // A missing key stores null here, replacing the empty-string default.
            affairsTitle = bundle.getString("AffairsTitle");
            affairsId = bundle.getString("AffairsID");
            tableName = bundle.getString("AffairsTableName");

            DebugLog.log("AffairDetailFun initBundle", "title = " + affairsTitle + " id = " + affairsId
                    + " tableName = " + tableName);
        }
    }
    
    // 发送请求获取待办事件详细信息
    protected void requestDetail()
    {
        // Extras are read only while the ID is still the empty default, so refresh reuses the
        // stored ID, title and table name.
        if(affairsId.equals(""))
        {
            readIntentExtras();
        }
        showLoadingView();
        String url = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService";
        // Constructing TableInfoConn sends the request, and this object receives the answer
        // through onDetailLoaded or onDetailError.
        new TableInfoConn(affairsId, tableName, this, url);
        // Marked incomplete after the request is created; both callbacks set it back to complete.
        setLoadingState(false);
    }

    // 重新加载待办事件详细信息
    protected void refresh()
    {
        requestDetail();
    }
    
    // 跳转到事务意见，并传入所需数据
    protected void goToSuggestion()
    {
    	 // 跳转到意见输入界面
        HashMap map = new HashMap();
        map.put("AffairsID", affairsId);
        map.put("AffairsTitle", affairsTitle);
        // Reads fields of affairDetail, so this must run only after onDetailLoaded has stored a
        // non-null detail.
        map.put("zid", affairDetail.getZid());
        map.put("tableName", affairDetail.getTableName());
        map.put("ftzd", affairDetail.getFtzd());
        map.put("ftfs", affairDetail.getFtfs());
        startActivityWithExtras(AffairsSuggestionPage.class, map, false);
    }
    
    // 跳转到流程流转，并传入所需基本
    protected void goToFlow()
    {
    	// 流程流转界面
        HashMap map = new HashMap();
        // The flow screen receives only the affair ID.
        map.put("AffairsID", affairsId);
        startActivityWithExtras(AffairsFlowPage.class, map, false);
    }
    public String getAffairsTitle()
    {
        return affairsTitle;
    }

    public void clearState()
    {
        affairsTitle = null;
        affairsId = null;
        tableName = null;
        attachmentList = null;
        attachmentIds = null;
        attachmentNames = null;
        attachmentSizes = null;
        // exitActivity runs last, after every field has been nulled.
        affairDetail = null;

        exitActivity();
    }
}
